package androidx.compose.ui;

/** The start of a generated toString, outlined by the optimizer into this class. */
public final class n_2 {
    private n_2() {
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder G(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
