/*
 * Wraps a provider built by ContextMenuCalls.create, passes the TextContextMenuProvider interface
 * straight through to it, and adds methods that route back through ContextMenuCalls.
 */
package androidx.compose.foundation.text.contextmenu.provider

import androidx.compose.runtime.Composer

/**
 * The bridge to BasicTextContextMenuProvider for lowered callers: made from the menu's
 * composable block (session, data, anchor), `b` shows the open menu anchored to the coordinates,
 * `cancel` closes it.
 */
class TextContextMenuProviderBridge private constructor(private val provider: TextContextMenuProvider) : TextContextMenuProvider by provider {
    /**
     * The block goes to create, so it must be a Function5, and the provider that comes back
     * satisfies the casts that b and cancel rely on.
     */
    constructor(contextMenuBlock: Any) : this(ContextMenuCalls.create(contextMenuBlock))

    fun b(anchorLayoutCoordinates: () -> Any?, composer: Composer, changed: Int) =
        ContextMenuCalls.contextMenu(provider, anchorLayoutCoordinates, composer, changed)

    fun cancel() = ContextMenuCalls.cancel(provider)
}
