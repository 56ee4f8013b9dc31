/*
 * Marker subtype of AdStatus for a loaded status, the target type of asLoaded.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public interface AdStatusLoaded extends AdStatus {}
