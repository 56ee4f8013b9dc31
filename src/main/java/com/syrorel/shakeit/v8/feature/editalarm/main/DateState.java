package com.syrorel.shakeit.v8.feature.editalarm.main;

/**
 * The edit screen's date section state (ScreenContent kind 2): the section shows only a
 * DateSuccessState.
 */
public interface DateState {
}
