package androidx.multidex;

/** ZipUtil's CentralDirectory under the name the optimizer gave it: `a` offset, `b` size. */
public final class d_2 {
    public long a;
    public long b;
}
