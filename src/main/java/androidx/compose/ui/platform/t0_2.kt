package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** The test tag modifier under the name the optimizer gave it: `p` tags the layout for lookups by tag. */
object t0_2 {
    @JvmStatic
    fun p(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
