package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * The modifier that marks window insets as consumed for its content (UnionInsetsConsumingModifier),
 * under the name the optimizer gave it, as the lowered factory of consumeWindowInsets (IndexedComposableLambda kind 0)
 * remembers it for its insets: it is that modifier.
 */
class ConsumeInsetsModifier(insets: WindowInsets) : Modifier by Modifier.consumeWindowInsets(insets)
