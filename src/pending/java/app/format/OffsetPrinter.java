/*
 * Two printers in one class, chosen by constructor. Kind 0 prints a nine-digit fraction after
 * dropping some trailing zeros, as decided by a lookup list. Kind 1 writes a sign and then
 * delegates to a nested printer. The nested field holds the List for kind 0 and the Printer for
 * kind 1. valueSource returns a NumberValue for kind 0 and a Boolean for kind 1.
 */
package app.format;

import app.numeric.NumberConversions;
import app.numeric.NumberValue;

import functions.Callback;

import java.util.List;

public final class OffsetPrinter implements Printer {

    public final Callback valueSource;

    public final Object nested;
    public final int kind;

    public OffsetPrinter(Callback valueSource, List nested) {
        this.kind = 0;
        this.valueSource = valueSource;
        this.nested = nested;
    }

    public OffsetPrinter(Printer nested, Callback valueSource) {
        this.kind = 1;
        this.nested = nested;
        this.valueSource = valueSource;
    }

    @Override
    public final void print(Object value, StringBuilder appendable, boolean suppressSign) {

        char signChar;
        boolean negative;

        switch (kind) {

            case 0:

                int nanos = ((NumberValue) ((Callback) valueSource).invoke(value)).fractionDigits(9);

                int divisionIndex = 0;

                // Count the trailing zero digits of the nine-digit fraction
                while (true) {
                    int nextIndex = 1 + divisionIndex;
                    // The count stops at eight, so a zero fraction counts eight zeros.
                    if (9 <= nextIndex ||
                            nanos % NumberConversions.powersOfTen[nextIndex] != 0) {
                        break;
                    }
                    divisionIndex = nextIndex;
                }

                // The list is indexed by 8 minus the zero count, so it needs nine entries. The
                // value found there decides how many of the counted zeros are dropped.
                int division = ((Number) ((List) this.nested).get(8 - divisionIndex)).intValue();

                // For example, 120000000 has 7 trailing zeros. If list index 1 holds 2, then 7 is
                // not below 2, so division becomes 5, leaving 4 digits and numb 1200.
                if (divisionIndex < division) {
                    division = divisionIndex;
                } else {
                    division = divisionIndex - division;
                }

                int timesTen = 9 - division;

                int numb = nanos / NumberConversions.powersOfTen[division];


                int pad = NumberConversions.powersOfTen[timesTen];

                // Adding the power of ten and cutting the first character zero-pads numb to
                // timesTen digits. For example, 1200 with 4 digits becomes 11200 and then "1200",
                // and 5 becomes "0005".
                int fraction = pad + numb;

                String skip1DigitPad = String.valueOf(fraction)
                        .substring(1);

                appendable.append((CharSequence) skip1DigitPad);

                return;

            default:
                boolean suppress = suppressSign;


                Callback booleanBlock = (Callback) this.valueSource;

                // When the caller's flag is set, '+' is forced and the callback is never
                // evaluated.
                if (!suppress && (Boolean) booleanBlock.invoke(value)) {
                    negative = true;
                } else {
                    negative = false;
                }

                if (negative) {
                    signChar = '-';
                } else {
                    signChar = '+';
                }
                appendable.append(signChar);
                // After a '-' the nested printer is told to suppress its own sign, so only one
                // minus appears; a nested NumberPrinter of kind 0, for instance, then prints the
                // magnitude.
                boolean nestedSuppress = suppress || signChar == '-';

                ((Printer) this.nested).print(value, appendable, nestedSuppress);

        }

    }
}
