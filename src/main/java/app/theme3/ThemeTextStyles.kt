package app.theme3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection

/** The theme's text style: the current one with its direction taken from the content (for ThemeLocals). */
fun contentDirection(style: TextStyle): TextStyle = style.copy(textDirection = TextDirection.Content)
