/*
 * Float.hashCode uses the float's bits, so 0.0f and -0.0f hash differently; the multiply wraps
 * silently on overflow.
 */
package hashing;

/** Steps of a data class's hashCode that the optimizer outlined. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the float's hash to the running hash and multiplies by the factor for the next field. */
    public static int hashFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
