/*
 * Finishes a StringBuilder with two more parts and returns its full text.
 */
package common;

/** Small steps that the optimizer outlined from the design system's generated code. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Appends the last two parts of a toString and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        // The caller's builder is changed in place. A builder holding "State(x=1" with ", y=" and
        // "2)" gives "State(x=1, y=2)".
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
