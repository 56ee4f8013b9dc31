/*
 * An immutable pair of flags, fixed in the constructor and read as public final fields with no
 * accessors.
 */
package o1;

/**
 * An entry of the keyed map that ConsentStatusMapper.filterEnabledKeys reads, under the name the
 * optimizer gave it: a key is kept only while neither flag {@code b} nor flag {@code c} is set.
 */
public final class h_2 {
    public final boolean b;
    public final boolean c;

    public h_2(boolean b, boolean c) {
        this.b = b;
        this.c = c;
    }
}
