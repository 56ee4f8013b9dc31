/*
 * Stateless singleton variant of VisibleStateBase. Any two VisibleState objects are equal, so the
 * fixed hash code keeps hashing consistent with equals.
 */
package app.promotion.state;

public final class VisibleState implements VisibleStateBase {
    public static final VisibleState INSTANCE = new VisibleState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof VisibleState;
    }

    @Override
    public final int hashCode() {
        return 1787032696;
    }

    @Override
    public final String toString() {
        return "Visible";
    }
}
