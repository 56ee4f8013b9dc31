/*
 * Prints a value with the first printer whose paired condition accepts it, trying branches in list
 * order. If no condition matches, nothing is appended.
 */
package app.format;

import functions.Callback;

import java.util.List;

import kotlin.Pair;

public final class ConditionalPrinter implements Printer {

   public final List branches;

    public ConditionalPrinter(List branches) {
        this.branches = branches;
    }

    @Override
    public final void print(Object value, StringBuilder appendable, boolean sign) {

        Callback condition;

        Printer printer;

        // Each element must be a Pair of a Callback returning Boolean and a Printer, or the casts
        // throw ClassCastException.
        for (Pair printerGroup: (List<Pair>) this.branches) {

            condition = (Callback) printerGroup.component1();
            printer = (Printer) printerGroup.component2();

            if ( (Boolean) condition.invoke(value) ) {
                printer.print(value, appendable, sign);
                // Stopping here means at most one printer writes for a value.
                break;
            }
        }

    }
}
