/*
 * XORs the upper 32 bits into the lower and keeps the low 32: 0x100000002L folds to 3.
 */
package keyhash

/** The composite key hash as the lowered layout code compares it: the 64-bit hash folded to an Int. */
object KeyHashes {
    @JvmStatic
    fun fromLong(hash: Long): Int = (hash xor (hash ushr 32)).toInt()
}
