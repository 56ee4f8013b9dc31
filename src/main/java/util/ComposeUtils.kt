@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

import com.torrovan.core.ui.ButtonLabel

/**
 * Helpers the optimizer outlined from the app's composables, under the names the files call. Only
 * the members that built or pending callers use are here.
 */
object ComposeUtils {
    /**
     * A dialog or sheet button (PermissionScreens' settings and later buttons): its text, whether
     * it can be pressed and what pressing it does. The leading flag is the replace group's closing
     * flag of the outlined body, which ended that group before building the label; nothing is left
     * to close outside a composer.
     */
    @JvmStatic
    fun createSetting(groupFlag: Boolean, text: String?, enabled: Boolean, onClick: () -> Any?): ButtonLabel =
        ButtonLabel(text, enabled, onClick)

    /**
     * The hosted card's size in its column (ContentLayouts.AndroidViewHost): it takes the height
     * the column's other children leave, as the dream result card does (weight 1, filled).
     */
    @JvmStatic
    fun decorate(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f) }
}
