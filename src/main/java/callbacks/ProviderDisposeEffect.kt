/*
 * Supplies a DisposableEffect body that registers a single cleanup step for a text context menu
 * provider.
 */
package callbacks

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderBridge
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The context menu provider's dispose effect: leaving the composition cancels its open menu (the optimizer's merged lambda, kind 14). */
class ProviderDisposeEffect(
    private val provider: TextContextMenuProviderBridge,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * onDispose only registers the lambda. The provider's cancel runs later, when the effect
     * leaves the composition or restarts because its keys changed.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { provider.cancel() }
}
