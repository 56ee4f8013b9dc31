package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The clip and rotate modifiers under the name the optimizer gave them: `b` clips to a shape, `h` rotates by degrees. */
object h_2 {
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun h(degrees: Float): Modifier = Modifier.rotate(degrees)
}
