/*
 * Holds BottomAppBarDefaults.ContainerElevation as a plain dp float, read once when the object
 * initialises.
 */
package androidx.compose.material3

/** BottomAppBarDefaults as the lowered callers use it: `a` is ContainerElevation in dp. */
object BottomAppBarDefaultsBridge {
    @JvmField
    val a: Float = BottomAppBarDefaults.ContainerElevation.value
}
