package app.density;

/** String-building steps that the optimizer outlined from generated toString methods. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
