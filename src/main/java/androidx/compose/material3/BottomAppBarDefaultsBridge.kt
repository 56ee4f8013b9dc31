package androidx.compose.material3

/** BottomAppBarDefaults under the name the optimizer gave it: `a` is ContainerElevation in dp. */
object BottomAppBarDefaultsBridge {
    @JvmField
    val a: Float = BottomAppBarDefaults.ContainerElevation.value
}
