package z

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape under the name the optimizer gave it: `a` rounds every corner by the size in dp, or
 * (the field) is the circle. */
object g_2 {
    /** The shape field of RoundedCornerShapeKt: CircleShape. */
    @JvmField
    val a: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
