package androidx.compose.material3

/** BottomAppBarDefaults under the name the optimizer gave it: `a` is ContainerElevation in dp. */
object S0_2 {
    @JvmField
    val a: Float = BottomAppBarDefaults.ContainerElevation.value
}
