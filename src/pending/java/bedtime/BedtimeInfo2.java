/*
 * Immutable value holding a bedtime hour, minute and on/off flag, with equality, hashing and text
 * built from exactly those three fields.
 */
package bedtime;

import content.StringBuilderEnds;

import strings.StringBuilders;

import util.ComposeUtils;

/**
 * Bedtime settings.
 * @param hour the hour of the bedtime.
 * @param minute the minute of the bedtime.
 * @param enabled whether the bedtime is on.
 */
public final class BedtimeInfo2 {
    public BedtimeInfo2(int hour, int minute, boolean enabled) {
        this.hour = hour;
        this.minute = minute;
        this.enabled = enabled;
    }

    public final int hour, minute;
    public final boolean enabled;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BedtimeInfo2))
            return false;
        BedtimeInfo2 other = (BedtimeInfo2) o;
        if (hour != other.hour)
            return false;
        if (minute != other.minute)
            return false;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, matching the fields equals compares; for
        // example, hour 22 and minute 30 give 22 * 31 + 30 = 712, then 712 * 31 plus the flag's
        // hash.
        int result = hour;
        result = result * 31 + minute;
        result = result * 31 + ComposeUtils.hashBoolean(enabled);
        return result;
    }

    @Override
    public final String toString() {
        // The opening text and field values are built first, then the enabled flag and a closing
        // parenthesis are appended.
        return StringBuilderEnds.appendAndClose(")",
                StringBuilders.start("BedtimeInfo(hour=", hour, ", min=", minute, ", on="),
                enabled);
    }
}
