/*
 * Left-pads another printer's output with spaces up to a minimum width.
 */
package app.format;

public final class PaddedPrinter implements Printer {

    public final Printer inner;
    public final int minWidth;

    public PaddedPrinter(Printer format, int padWidth) {

        this.inner = format;
        this.minWidth = padWidth;
    }

    @Override
    public final void print(Object value, StringBuilder appendable,
                            boolean suppressSign) {

        Printer printer;
        // The inner output goes to a scratch builder first, so its length is known before any
        // padding is written.
        StringBuilder sb = new StringBuilder();

        (printer = this.inner)
                .print(value, sb, suppressSign);

        String str = sb.toString();

        int miniWidth = this.minWidth;

        // With minWidth 5 and inner output "42", padding is 3 and the result is "   42". Longer
        // output gives zero or negative padding: no spaces, and no truncation.
        int padding = miniWidth - str.length();

        for (int i = 0; i < padding; i++) {
            appendable.append(' ');
        }

        appendable.append((CharSequence) str);
    }

}
