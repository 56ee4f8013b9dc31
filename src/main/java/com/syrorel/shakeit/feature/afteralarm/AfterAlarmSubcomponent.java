package com.syrorel.shakeit.feature.afteralarm;

/**
 * Exposes the view-model factory for the after-alarm screen.
 */
public interface AfterAlarmSubcomponent {
    ActionTarget getAfterAlarmViewModelFactory();
}
