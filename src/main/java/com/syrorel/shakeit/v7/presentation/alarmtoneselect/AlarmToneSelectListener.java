/*
 * Empty interface in the alarm tone selection package; it declares no methods.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect;

public interface AlarmToneSelectListener {
}
