/*
 * Empty marker type; MainActivityInitializer casts the activity's generated component through it.
 */
package com.syrorel.shakeit.app;

public interface AppComponent {}
