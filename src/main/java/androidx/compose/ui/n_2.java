/*
 * Builds strings from fixed counts of parts. G starts a builder with five parts and E finishes it
 * with four more and returns the text, so the two work as a pair for nine-part strings. B and C
 * join three or five parts at once, and q sends a full-area brush draw on to H_2.drawMask.
 */
package androidx.compose.ui;

/** The start and the end of a generated toString, outlined by the optimizer into this class. */
public final class n_2 {
    private n_2() {
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder G(String first, String second, String third, String fourth, String fifth) {
        // A null first part throws NullPointerException here, while later null parts are appended
        // as the text null.
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** Appends the last four parts and returns the whole text. */
    public static String E(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /** The three parts joined in order. */
    public static String B(String first, String second, String third) {
        // Null parts become the text null here, the first one included.
        return first + second + third;
    }

    /** The five parts joined in order. */

    public static String C(String first, String second, String third, String fourth, String fifth) {
        // Goes through G, so a null first part fails the same way.
        return G(first, second, third, fourth, fifth).toString();
    }

    /**
     * DrawScope.drawRect(brush) over the whole area as the edge fades draw it: the blend mode the
     * lowered call passed (not in its argument list; its default bit is clear) is the DstIn mask of
     * {@link androidx.compose.ui.node.H_2#drawMask}; offset, size, alpha and style are defaulted.
     */
    public static void q(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.graphics.Brush brush,
            long topLeft, long size, float alpha, Object style, int defaults) {
        androidx.compose.ui.node.H_2.drawMask(scope, brush);
    }
}
