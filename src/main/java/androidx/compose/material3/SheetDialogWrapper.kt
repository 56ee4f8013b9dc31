/*
 * Hosts a modal bottom sheet in its own dialog window. Construction prepares an untitled,
 * transparent, edge-to-edge window, installs the SheetDialogLayout h as content and gives h the
 * host view's lifecycle, view-model-store and saved-state owners. The sheet's composable goes into
 * h.j, and h composes on attach only when h.k is true, otherwise when c() is called. Back presses
 * and updateParameters share the same mutable fields, so a later update changes what the next back
 * press does.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * The modal bottom sheet's dialog window as the lowered callers use it (Material 3 keeps its
 * own ModalBottomSheetDialogWrapper private to its file): a dialog over the host view's window whose
 * content view `h` hosts the sheet's composition. The back gesture asks to dismiss when the sheet's
 * properties allow it; updateParameters takes the latest dismiss action, properties, colour and
 * layout direction.
 */
class SheetDialogWrapper(
    private var onDismissRequest: () -> Any?,
    private var properties: ModalBottomSheetProperties,
    private var contentColor: Long,
    composeView: View,
    layoutDirection: LayoutDirection,
    @Suppress("UNUSED_PARAMETER") density: Density,
    dialogId: UUID,
    @Suppress("unused") private val predictiveBackProgress: Animatable<Float, AnimationVector1D>,
    @Suppress("unused") private val scope: CoroutineScope,
) : ComponentDialog(ContextThemeWrapper(composeView.context, R.style.EdgeToEdgeFloatingDialogWindowTheme)) {

    /** The sheet's layout: `j` its content, `k` whether it composes once attached, `c()` composes it now. */
    @JvmField
    val h: SheetDialogLayout

    init {
        // Construction cannot go on without a window, so a null one throws here, before any view
        // is installed.
        val window = window ?: error("Dialog has no window")
        // Window features must be requested before setContentView below, which is why this step
        // comes first.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // The window draws no background of its own, and with system windows not fitted, the
        // content gets the whole window under the system bars.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        h = SheetDialogLayout(context, window)
        // Saved composable state under h is keyed by this dialog's id, so separate dialogs do not
        // share saved values.
        h.setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
        h.clipChildren = false
        setContentView(h)
        // Setting the owners on h itself makes the composition use the host view's lifecycle,
        // view-model store and saved-state registry rather than the dialog's own.
        h.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        h.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        h.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Applies the constructor values through the same path as later updates, which also sets
        // h's first layout direction.
        updateParameters(onDismissRequest, properties, contentColor, layoutDirection)
        // The callback reads the fields at press time, so a dismiss action and properties set by a
        // later updateParameters apply. A back press does nothing when dismissing on back is
        // turned off.
        onBackPressedDispatcher.addCallback(this) {
            if (this@SheetDialogWrapper.properties.shouldDismissOnBackPress) {
                this@SheetDialogWrapper.onDismissRequest()
            }
        }
    }

    fun updateParameters(
        onDismissRequest: () -> Any?,
        properties: ModalBottomSheetProperties,
        contentColor: Long,
        layoutDirection: LayoutDirection,
    ) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.contentColor = contentColor
        // Compose's two layout directions map one-to-one onto the View constants.
        h.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }

    fun disposeComposition() = h.disposeComposition()

    /** Dismissing goes through onDismissRequest, which lets the sheet animate away first. */
    override fun cancel() {}

    /**
     * j is state, so setting it recomposes Content, and a value that is not a no-argument
     * composable draws nothing.
     */
    class SheetDialogLayout(context: Context, override val window: Window) : AbstractComposeView(context), DialogWindowProvider {
        @JvmField
        val j: MutableState<Any?> = mutableStateOf(null)

        @JvmField
        var k: Boolean = false

        /**
         * While k is false, attaching h to the window creates no composition until c() is called.
         */
        override val shouldCreateCompositionOnAttachedToWindow: Boolean
            get() = k

        fun c() = createComposition()

        @Suppress("UNCHECKED_CAST")
        @Composable
        override fun Content() {
            (j.value as? @Composable () -> Unit)?.invoke()
        }
    }
}
