/*
 * Always throws IllegalArgumentException with the given message and never returns normally.
 */
package app.checks;

/** Argument checks of the text spans: {@code fail} rejects an argument with the given message. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
