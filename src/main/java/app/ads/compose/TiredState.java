/*
 * Marker state whose instances all compare equal, share one fixed hash code and print as "Tired";
 * Tired is the shared instance.
 */
package app.ads.compose;

public final class TiredState {
    public static final TiredState Tired = new TiredState();

    public final boolean equals(Object T) {
        if (this != T) {
            if (T instanceof TiredState) return true;
        } else return true;
        return false;
    }

    public final int hashCode() {
        return 1356914452;
    }

    public final String toString() {
        return "Tired";
    }
}
