/*
 * Depending on kind, either runs a list of printers in order on the same value and builder, or
 * appends a fixed string.
 */
package app.format;

import java.io.Serializable;
import java.util.ArrayList;

public final class SequencePrinter implements Printer {

    public final Serializable value;
    public final int kind;

    public SequencePrinter(int kind, Serializable value) {

        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void print(Object obj, StringBuilder builder, boolean sign) {

        switch(this.kind) {
            case 0:
                // Kind 0 needs value to be an ArrayList of printers, and each of them gets the
                // same flag.
                ArrayList<Printer> patterns = (ArrayList<Printer>)this.value;

                for (Printer printer : patterns) {
                    printer.print(obj, builder, sign);
                }
                return;

            default:
                // Every other kind treats value as a String literal and ignores the object being
                // printed.
                builder.append((String)this.value);
                return;
        }
    }
}
