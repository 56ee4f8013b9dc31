/*
 * Builds a lookup array indexed by DayOfWeek ordinal that gives switch case numbers 1 through 7,
 * with SUNDAY as 1 and SATURDAY as 7. Slots that are never assigned stay 0.
 */
package datetime.mapping;

import kotlinx.datetime.DayOfWeek;

public abstract class DayOfWeekMapping {
    public static final int[] $SwitchMap$kotlinx$datetime$DayOfWeek;

    static {
        // Sized by the enum's constants at run time, so each ordinal has a slot.
        int[] ordinals = new int[DayOfWeek.values().length];
        // Each assignment is guarded on its own. If a constant is absent at run time,
        // NoSuchFieldError is swallowed, its case number is skipped, and the other days are still
        // mapped.
        try {
            ordinals[DayOfWeek.SUNDAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DayOfWeek.MONDAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DayOfWeek.TUESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DayOfWeek.WEDNESDAY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DayOfWeek.THURSDAY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DayOfWeek.FRIDAY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DayOfWeek.SATURDAY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$kotlinx$datetime$DayOfWeek = ordinals;
    }
}
