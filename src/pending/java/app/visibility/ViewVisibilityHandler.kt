/*
 * A single handler whose behavior depends on what `receiver` holds at call time: an ad container
 * for visibility callbacks, a function for popup offsets, a `StringBuilder` for DOM text
 * extraction, a `Parcel` for byte and float writes, a `ToolbarActionBar` for toolbar hooks, or an
 * AppCompat delegate or action menu presenter for menu callbacks. `kind` picks between the two
 * menu branches. Each method casts `receiver` to the type it expects, so calling it while
 * `receiver` holds another type throws `ClassCastException`. The setters replace `receiver`, and
 * that changes which methods can be called.
 */
package app.visibility

import adviews.AdContainer
import ad.banner.ConsentStatusMapper
import ad.banner.DelayedActionTask
import ad.banner.ViewVisibilityListener
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.window.PopupPositionProvider
import appcompat.AppCompatDelegateImpl
import appcompat.ToolbarActionBar
import crashlytics.RolloutsState
import menu.MenuBuilder
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import popup.PopupPlacement
import runner.Runner
import runner.RunnerSource
import traversal.DomVisitor
import widget.ActionMenuPresenter
import widget.PanelMenuCallback
import java.util.Timer

class ViewVisibilityHandler :
    MenuPresenterCallback,
    ViewVisibilityListener,
    PanelMenuCallback,
    DomVisitor,
    PopupPositionProvider {
    /**
     * Only the menu callbacks read this: 2 selects the `AppCompatDelegateImpl` branch, and every
     * other value, including the 12 set by the no-argument constructor, selects the
     * `ActionMenuPresenter` branch.
     */
    @JvmField
    public final val kind: Int
    @JvmField
    public final var receiver: Any? = null

    public constructor(kind: Int) : super() {
        this.kind = kind
    }

    public constructor(receiver: Any?, kind: Int) : super() {
        this.kind = kind
        this.receiver = receiver
    }

    constructor() : super() {
        kind = 12
        receiver = Handler(Looper.getMainLooper())
    }

    override fun onAttached() {
        val ad = receiver as AdContainer
        val host = ad._host
        // Stays -1 when the host is not shown or has zero area, so both the on-screen test and the
        // creative load below fail.
        var visiblePct = -1
        if (host.isShown) {
            val rect = Rect()
            host.getGlobalVisibleRect(rect)
            val visible = rect.width() * rect.height()
            val total = host.width * host.height
            // Example: a 100x200 host with a visible rect of 100x120 gives 12000 * 100 / 20000 =
            // 60 percent.
            if (total != 0) visiblePct = visible * 100 / total
        }
        // Strictly above half, so exactly 50 percent counts as off screen.
        val onScreen = visiblePct > 50
        if (onScreen) {
            // A timer is scheduled only if none is pending, so repeated callbacks while visible do
            // not stack timers; going off screen cancels it and clears the field so the next
            // visible pass starts a fresh 500 ms delay.
            if (ad.adUnitId == null) {
                val timer = Timer()
                ad.adUnitId = timer
                timer.schedule(DelayedActionTask(ad, 3), 500L)
            }
        } else {
            ad.adUnitId?.cancel()
            ad.adUnitId = null
        }
        val web = AdContainer.adWebViewOf(ad)
        web?.notifyVisibility(onScreen)
        web?.setAutoplayEnabled(onScreen)
        // Any visible area at all, even below the on-screen threshold, lets the creative HTML load
        // if `isLoadable` accepts it.
        if (visiblePct > 0) {
            val w = AdContainer.adWebViewOf(ad)
            if (w != null) {
                val creative = w.creative
                if (creative != null) {
                    val html = creative.content
                    if (html != null) {
                        if (ConsentStatusMapper.isLoadable(html)) w.loadCreativeHtml(html)
                    }
                }
            }
        }
    }

    override fun onDetached() {
        val ad = receiver as AdContainer
        ad.adUnitId?.cancel()
        ad.adUnitId = null
        val web = AdContainer.adWebViewOf(ad)
        web?.notifyVisibility(false)
        web?.setAutoplayEnabled(false)
    }

    override fun calculatePosition(
        anchor: IntRect,
        windowSize: IntSize,
        direction: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The function is invoked on every call, so the offset can change between layouts.
        val offsetProvider = receiver as () -> Any?
        val offset = offsetProvider.invoke() as IntOffset
        // The horizontal axis passes the layout direction, while the vertical axis always passes
        // true; with `anchor.left` 40 and `offset.x` 10, the first argument is 50.
        val result = IntOffset(
            PopupPlacement.position(
                anchor.left + offset.x,
                popupContentSize.width,
                windowSize.width,
                direction == LayoutDirection.Ltr,
            ),
            PopupPlacement.position(
                anchor.top + offset.y,
                popupContentSize.height,
                windowSize.height,
                true,
            ),
        )
        return result
    }

    override fun tail(
        depth: Int,
        node: Node?,
    ) {
        val sb = receiver as StringBuilder
        if (node is Element) {
            val next = node.nextSibling()
            // A block element followed by text or a non-block element is separated by a space.
            if ((node.tag().d and 4) == 0) return
            if (next !is TextNode) {
                if (next !is Element) return
                if ((next.tag().d and 4) != 0) return
            }
            // Checking the last character keeps the text to one separating space.
            if (!TextNode.lastCharIsWhitespace(sb)) sb.append(' ')
        }
    }

    fun toRunner(): Runner = Runner(receiver as RunnerSource)

    fun buildRolloutResult(): RolloutsState {
        // A null `receiver` fails here with the required-property message instead of producing a
        // state with null assignments.
        val value =
            receiver as List<*>?
                ?: throw IllegalStateException("Missing required properties: rolloutAssignments")
        return RolloutsState(value)
    }

    fun writeByte2(value: Byte) {
        (receiver as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (receiver as Parcel).writeFloat(value)
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean =
        when (kind) {
            2 -> {
                val host = receiver as AppCompatDelegateImpl
                val topLevel = menu.rootMenu
                // The window callback is told only for the root menu, and only when there is an
                // action bar, a callback and a live host; this branch returns true in every case.
                if (menu == topLevel && host.hasActionBar) {
                    val cb = host.window.callback
                    if (cb != null && !host.isDestroyed) {
                        cb.onMenuOpened(108, menu)
                    }
                }
                true
            }
            else -> {
                val root = menu
                val core = receiver as ActionMenuPresenter
                var opened = false
                // The presenter's own menu is never forwarded, and a submenu is reported as opened
                // only if a callback exists and accepts it.
                if (root != core.menu) {
                    (root as SubMenuBuilder).item.javaClass
                    val callback = core.callback
                    if (callback != null) {
                        opened = callback.onOpenSubMenu(root)
                    }
                }
                opened
            }
        }

    /**
     * Writes one type byte and then the float only for a specified unit, so a reader must read in
     * the same order; Unspecified takes 1 byte, while 12.sp writes 1 and then 12f.
     */
    fun writeTextUnit(value: TextUnit) {
        val rawType = value.type
        val typeKind =
            when {
                rawType == TextUnitType.Unspecified -> 0
                rawType == TextUnitType.Sp -> 1
                rawType == TextUnitType.Em -> 2
                else -> 0
            }
        writeByte2(typeKind.toByte())
        if (value.type != TextUnitType.Unspecified) {
            writeFloat2(value.value)
        }
    }

    /**
     * Only level 0 creates a view, built with the toolbar's context; every other level gets null.
     */
    fun createView(level: Int): View? {
        if (level == 0) {
            val outer = receiver as ToolbarActionBar
            return View(outer.decorToolbar.toolbar.context)
        }
        return null
    }

    fun onTransitionEnd(level: Int) {
        if (level == 0) {
            val inner = receiver as ToolbarActionBar
            // The flag makes this run once, marking both the decor toolbar and the action bar as
            // prepared.
            if (inner.toolbarMenuPrepared == false) {
                inner.decorToolbar.menuPrepared = true
                inner.toolbarMenuPrepared = true
            }
        }
    }

    fun setRunnerSource(source: RunnerSource) { receiver = source }

    fun setRolloutAssignments(value: List<*>?) {
        // Null is rejected with `NullPointerException`, so after this call `receiver` is never
        // null.
        receiver = value ?: throw NullPointerException("Null rolloutAssignments")
    }

    fun traverse(node: Node?) {
        com.facebook.imagepipeline.nativecode.b_2.S(this, node)
    }

    override fun head(
        from: Int,
        node: Node?,
    ) {
        // Text nodes are appended normalised. An element adds a space before its content only when
        // text already exists, the element is `br` or its tag flag is set, and the buffer does not
        // already end in whitespace, so the result never starts with a space.
        val sb = receiver as StringBuilder
        if (node is TextNode) {
            Element.appendNormalisedText(sb, node)
        } else if (node is Element) {
            if (sb.length > 0) {
                val needSpace = node.tag().d() || node.nameIs("br")
                if (needSpace && !TextNode.lastCharIsWhitespace(sb)) sb.append(' ')
            }
        }
    }

    override fun onCloseMenu(
        menu: MenuBuilder,
        updateList: Boolean,
    ) {
        when (kind) {
            2 -> {
                val host = receiver as AppCompatDelegateImpl
                val top = menu.rootMenu
                // True when `menu` differs from its root; in that case the root is used for the
                // panel lookup.
                val isTop = menu != top
                val effectiveMenu = if (isTop) top else menu
                val matchedEntry =
                    host.panels?.find { entry ->
                        entry != null && entry.menu == effectiveMenu
                    }
                if (matchedEntry != null) {
                    if (isTop) {
                        // For a submenu, the panel-closed notification goes out with the root menu
                        // before the panel is closed with true; the root menu itself is closed
                        // with the caller's `updateList`.
                        host.callOnPanelClosed(matchedEntry.featureId, matchedEntry, top)
                        host.closePanel(matchedEntry, true)
                    } else {
                        host.closePanel(matchedEntry, updateList)
                    }
                }
            }
            else -> {
                val target = menu
                if (target is SubMenuBuilder) {
                    // Closing a submenu closes its whole root menu with false before the
                    // presenter's callback hears of it.
                    target.parentMenu.rootMenu.close(false)
                }
                val core = receiver as ActionMenuPresenter
                core.callback?.onCloseMenu(target, updateList)
            }
        }
    }
}
