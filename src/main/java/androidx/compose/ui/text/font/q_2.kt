package androidx.compose.ui.text.font

/** FontWeight's presets under the names the optimizer gave them: `g` is W700 (bold). */
object q_2 {
    @JvmField
    val g: FontWeight = FontWeight.W700
}
