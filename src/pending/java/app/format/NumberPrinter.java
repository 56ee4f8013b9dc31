/*
 * Prints an integer, taken from a value through a callback, zero-padded to a minimum digit count
 * that the constructor limits to 0 through 9. Kind 0 handles an optional sign flip, a leading plus
 * for large values and padding of negatives through power-of-ten arithmetic. Every other kind
 * writes zeros before the plain decimal string.
 */
package app.format;

import app.numeric.NumberConversions;
import app.util.ComposeUtils;

import functions.Callback;

public final class NumberPrinter implements Printer {

    public final Callback valueSource;

    public final int minDigits;
    public final int kind;

    public NumberPrinter(Callback valueSource, int minDigits, int kind) {

        this.kind = kind;

        // Both branches store the same fields and run the same range check, so kind matters only
        // when printing.
        switch(kind) {

            case 1:

                this.valueSource = valueSource;

                this.minDigits = minDigits;

                if (minDigits < 0) {
                    throw new IllegalArgumentException(ComposeUtils.formatMessage(minDigits,
                            "The minimum number of digits (", ") is negative").toString());
                } else if (minDigits <= 9) {
                    return;
                } else {
                    throw new IllegalArgumentException(ComposeUtils.formatMessage(minDigits,
                            "The minimum number of digits (", ") exceeds the length of an Int").toString());
                }

            default:

                this.valueSource = valueSource;

                this.minDigits = minDigits;

                if (minDigits < 0) {
                    throw new IllegalArgumentException(ComposeUtils.formatMessage(minDigits,
                            "The minimum number of digits (",") is negative").toString());
                } else if (minDigits <= 9) {
                    return;
                } else {
                    throw new IllegalArgumentException(ComposeUtils.formatMessage(minDigits,
                            "The minimum number of digits (", ") exceeds the length of an Int").toString());
                }

        }
    }

    @Override
    public final void print(Object value, StringBuilder appendable, boolean trimLeadingZero) {

        int offset;

        switch(this.kind) {

            case 0:
                StringBuilder builder = new StringBuilder();

                int intValue = ((Number) this.valueSource.invoke(value)).intValue();

                // With the flag set, a negative value is negated and printed without a minus.
                // Integer.MIN_VALUE stays negative, because its negation overflows back to itself.
                if (trimLeadingZero && intValue < 0) {
                    intValue = -intValue;
                }

                if (intValue >= NumberConversions.powersOfTen[4]) {
                    builder.append('+');
                }

                int abs = Math.abs(intValue);

                int minDigits = this.minDigits;

                // A magnitude that already has at least minDigits digits is appended unchanged,
                // for example 123 with minDigits 3.
                if (abs >= NumberConversions.powersOfTen[minDigits - 1]) {
                    builder.append(intValue);
                } else if (intValue >= 0) { // Non-negative number, pad with leading zeros

                    // Adding 10^minDigits places a 1 before the zero-padded digits, and
                    // deleteCharAt(0) removes it. For example, 7 with minDigits 3 becomes 1007,
                    // then "007".
                    offset = intValue + NumberConversions.powersOfTen[minDigits];

                    builder.append(offset);
                    builder.deleteCharAt(0);

                } else {
                    // Negative number: subtract the offset to pad with leading zeros
                    int padded = intValue - NumberConversions.powersOfTen[minDigits];
                    builder.append(padded);
                    // The subtraction yields a minus, a 1, then the padded digits, and deleting
                    // index 1 drops that 1. For example, -7 with minDigits 3 becomes -1007, then
                    // "-007".
                    builder.deleteCharAt(1);
                }

                appendable.append((CharSequence) builder);

                return;

            default:
                String value2 = String.valueOf(((Number) this.valueSource.invoke(value)).intValue());

                int length = value2.length();

                int iMinDigits = this.minDigits;

                // For example, 42 with minDigits 4 gets two zeros and prints "0042". A longer
                // value gets no padding and is not cut.
                int iPaddingCount = iMinDigits - length;

                for (int i = 0; i < iPaddingCount; i++) {
                    appendable.append('0');
                }

                appendable.append((CharSequence) value2);

        }

    }
}
