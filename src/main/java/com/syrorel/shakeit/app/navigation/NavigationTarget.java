/*
 * Empty marker interface; AppNavigator implements it and DeepLinkLaunchedEffect receives it.
 */
package com.syrorel.shakeit.app.navigation;

public interface NavigationTarget {}
