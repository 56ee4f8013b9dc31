/*
 * Callback that applies a stored hour and minute to a ReminderSchedule, forwarding to the end-time
 * or start-time helper chosen by kind.
 */
package com.syrorel.shakeit.data.drink.repository;

import functions.Callback;

import reminder.ReminderSchedule;

public final class DrinkReminderTimeAction implements Callback {
    // 0 updates the reminder end time, any other value the start time
    public final int kind;
    public final int hour;
    public final int minute;

    public DrinkReminderTimeAction(int targetHour, int targetMinute, int what) {
        kind = what;
        hour = targetHour;
        minute = targetMinute;
    }

    @Override
    public Object invoke(Object source) {
        switch (kind) {
            case 0:
                return DrinkRepositoryImpl$setDrinkReminderEndTime$2.withHourAndMinute(hour, minute, (ReminderSchedule)source);
            default:
                return DrinkRepositoryImpl$setDrinkReminderStartTime$2.withHourAndMinute(hour, minute, (ReminderSchedule)source);
        }
    }
}
