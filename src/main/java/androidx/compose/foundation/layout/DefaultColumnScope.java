/*
 * Holds the one shared ColumnScope instance in a static field for Java callers.
 */
package androidx.compose.foundation.layout;

/** The ColumnScope that a Column hands its content (ColumnScopeInstance), under the name the optimizer gave it. */
public final class DefaultColumnScope {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private DefaultColumnScope() {
    }
}
