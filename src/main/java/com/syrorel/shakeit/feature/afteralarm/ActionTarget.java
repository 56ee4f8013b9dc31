/*
 * Marker interface that inherits everything from AfterAlarmSubcomponent and declares nothing of
 * its own.
 */
package com.syrorel.shakeit.feature.afteralarm;

public interface ActionTarget extends AfterAlarmSubcomponent {}
