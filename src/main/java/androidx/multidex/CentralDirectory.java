/*
 * Holds a zip central directory's offset and size as mutable longs.
 */
package androidx.multidex;

/** A copy of ZipUtil's CentralDirectory (package-private there): its `offset` and `size`. */
public final class CentralDirectory {
    public long offset;
    public long size;
}
