/*
 * combine folds one field into a running hash: hash 0, factor 31 and value 5 give (0 + 5) * 31 =
 * 155, which is passed on to the next field's call.
 */
package hashing;

/** Steps of a value class's hashCode over colour fields (64-bit values) that the optimizer outlined. */
public final class HashCodes {
    private HashCodes() {
    }

    /** The hash of a 64-bit value, as Long.hashCode gives it. */
    public static int hashOf(long value) {
        return Long.hashCode(value);
    }

    /** Adds the value's hash to the running hash and multiplies by the factor for the next field. */
    public static int combine(int hash, int factor, long value) {
        return (hash + hashOf(value)) * factor;
    }
}
