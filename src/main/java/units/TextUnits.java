/*
 * Holds the one constant; the private constructor stops other classes from making instances.
 */
package units;

/**
 * Text units as the 64 bits the lowered code passes around: {@code unspecified} is the packed value
 * of TextUnit.Unspecified (unit type 0 in bits 32-39, NaN in the low 32 bits).
 */
public final class TextUnits {
    public static final long unspecified = 0x7FC00000L;

    private TextUnits() {
    }
}
