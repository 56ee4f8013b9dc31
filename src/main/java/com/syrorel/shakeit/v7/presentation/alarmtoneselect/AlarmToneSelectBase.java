/*
 * Empty abstract base type for the alarm tone selection screen; it declares no members.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect;

public abstract class AlarmToneSelectBase {
}
