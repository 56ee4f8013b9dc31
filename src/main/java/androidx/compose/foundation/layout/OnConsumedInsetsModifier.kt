package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * The modifier that reports the window insets its ancestors consumed (ConsumedInsetsModifier),
 * under the name the optimizer gave it, as the lowered factory of onConsumedWindowInsetsChanged
 * (IndexedScopeContentLambda kind 0) remembers it for block: it is that modifier.
 */
class OnConsumedInsetsModifier(block: (Any?) -> Any?) : Modifier by Modifier.onConsumedWindowInsetsChanged({ block(it) })
