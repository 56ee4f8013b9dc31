/*
 * Gathers unrelated static helpers on a companion object: Firebase server-value resolution, jsoup
 * selection, text slicing around a cursor, span stripping, several Compose screens and rows,
 * coroutine context and flow helpers, array equality, ad error factories and a one-time native
 * library load. Some helpers feed others. serverTimestampMap builds the map that resolveServerTree
 * passes through resolveServerNode to resolveServerValue. YearMonthPickerScreen loads a view
 * model, collects its flows and drives YearMonthPickerDialog. collectStateFromFlow delegates to
 * collectFlowAsState, runInContext to callWithContext, and remapClamped to lerp. The only shared
 * mutable state is the initialized flag read and written by loadStaticWebp; the instance side is a
 * set of abstract members left to subclasses.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class, kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.facebook.imagepipeline.nativecode

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.MutableObjectList as Q_2
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.ModalBottomSheetBridge
import androidx.compose.material3.L2_2
import androidx.compose.material3.SheetState as N1_2
import androidx.compose.material3.N2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.runtime.d
import androidx.compose.ui.graphics.n_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.M_2
import androidx.compose.ui.text.AnnotatedString as h_2
import androidx.compose.ui.text.b
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.A_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.preferences.protobuf.StringResourceCalls
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q_2
import androidx.compose.material3.c
import androidx.compose.material3.e
import androidx.compose.material3.i
import androidx.compose.material3.l
import androidx.compose.material3.n
import coil3.network.select
import coil3.network.selectFirst
import coil3.network.streamSelect
import androidx.lifecycle.flowWithLifecycle
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import buttons.DialogButtonFactory
import functions.BiCallback
import functions.Callback
import functions.UnitAction
import java.time.Clock as TimeSource
import coil3.network.g_2
import com.google.android.gms.ads.AdError
import com.google.firebase.database.core.DeferredValueProvider as E_2
import com.google.firebase.database.core.Path as j
import com.google.firebase.database.core.ServerValueChildVisitor
import com.google.firebase.database.core.SyncTree as z_2
import com.google.firebase.database.core.CompoundWrite
import com.google.firebase.database.core.ValueProvider
import com.syrorel.shakeit.core.consent.ConsentUi
import com.syrorel.shakeit.domain.inventory.model.InventoryCategory
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionActivity
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiState
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.TitleUiState
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListContent as YearMonthPickerContentLambda
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.main.VibrationSwitchUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.AlarmStateUpdater
import com.syrorel.shakeit.v8.feature.sleep.main.SleepEmptyState as HoursResultEmpty
import com.syrorel.shakeit.v8.feature.sleep.main.SleepAdsUnit as HoursResultLoading
import com.syrorel.shakeit.v8.feature.sleep.main.HoursResultState
import com.syrorel.shakeit.v8.feature.sleep.main.HoursResultSuccess
import com.torrovan.core.ui.CoreComponents
import com.torrovan.core.ui.Dialogs as CoreDialogs
import com.torrovan.core.ui.DialogButtons
import ui.dialog.action.IntentAction as DialogConfirmLambda
import extras.CreationExtrasDefaults as EmptyCreationExtras
import holders.Holder
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred as K_2
import kotlinx.coroutines.flow.internal.FusibleFlow as u_2
import viewmodels.ViewModelLoader as RuntimeSupport
import com.google.firebase.database.snapshot.NodeUtilities as NodeFactory
import org.jsoup.select.Elements
import com.syrorel.shakeit.v7.util.PluralFormat as PluralStrings
import presets.Preset
import com.google.firebase.database.snapshot.PriorityUtilities as PriorityParser
import app.ui.DialogResultHandler as ScreenNavigator
import org.jsoup.select.Evaluator
import org.jsoup.select.QueryParser
import shapes.RoundShapes as Shapes
import shared.FairSleep
import shared.GoodSleep
import shared.NoSleepData
import shared.PoorSleep
import com.google.firebase.database.snapshot.ChildKey
import com.google.firebase.database.snapshot.ChildrenNode
import com.google.firebase.database.snapshot.Node
import composeutil.ComposeSupport as CommonCalls
import textstyle.TextAlignment
import designsystem.DesignSystem as AppTheme
import ui.YearMonthPickerActions
import org.jsoup.helper.Validate as MiscUtils
import owners.ViewModelOwners as ViewModelOwnerLocal

/**
 * Instances carry only the abstract members declared after the companion. The companion's helpers
 * are static and touch no instance state.
 */
abstract class ComposeUiHelpers {
    companion object {
        /**
         * Written by loadStaticWebp once the native library has loaded, and checked there under
         * the companion's lock so the library is loaded at most once through that method.
         */
        @JvmField
        var initialized: Boolean = false

        @JvmStatic
        fun defaultPreset(): Preset = Preset.DEFAULT

        /**
         * Builds an explicit intent for ShakeMissionActivity, adds two launch flags and stores the
         * whole alarm under "EXTRA_ALARM_ENTITY". The receiving screen must read it back with that
         * exact key. The putExtra overload accepting the entity means the entity is marshalled
         * into the intent rather than referenced.
         */
        @JvmStatic
        fun createShakeMissionIntent(context: Context, entity: AlarmEntity): Intent =
            Intent(context, ShakeMissionActivity::class.java).addFlags(268435456).addFlags(262144)
                .putExtra("EXTRA_ALARM_ENTITY", entity)

        /**
         * Slices the text between the two offsets that M_2 derives from the selection, the M_2.g
         * one as start and the M_2.f one as end. The result is an AnnotatedString subsequence, so
         * styles inside the range come along.
         */
        @JvmStatic
        fun getSelectedText(value: A_2): h_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(M_2.g(selection), M_2.f(selection))
        }

        /**
         * Takes up to count characters starting at the M_2.f offset and caps the end at
         * value.a.b.length so the range stays inside the text. Example: length 10, offset 8, count
         * 5 gives the range 8 to 10, which is two characters.
         */
        @JvmStatic
        fun getTextAfterCursor(value: A_2, count: Int): h_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(M_2.f(selection), Math.min(M_2.f(selection) + count, value.a.b.length))
        }

        /**
         * Mirrors getTextAfterCursor on the other side of the cursor, with the start floored at 0.
         * Cursor offset 3 with count 5 yields the range 0 to 3, and count 0 yields an empty slice.
         */
        @JvmStatic
        fun getTextBeforeCursor(value: A_2, count: Int): h_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(Math.max(0, M_2.g(selection) - count), M_2.g(selection))
        }

        /**
         * Linear interpolation that returns start at fraction 0 and extrapolates outside 0..1.
         * Example: start 10, stop 20, fraction 0.25 gives 10 * 0.25 + 10 = 12.5.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float = (stop - start) * fraction + start

        /**
         * Strips AbsoluteSizeSpan and RelativeSizeSpan from the text held in holder.element, so
         * the text takes the size of whatever draws it. Text that is not Spanned is left
         * untouched. A Spanned that is not Spannable is first replaced in the holder by a
         * SpannableString copy, because only Spannable allows removeSpan. Callers must therefore
         * read the text back from the holder rather than keep their original reference.
         */
        @JvmStatic
        fun removeSizeSpans(holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>) {
            val text = holder.element as CharSequence
            if (text is Spanned) {
                if (text !is Spannable) {
                    holder.element = SpannableString.valueOf(text)
                }
                val current = holder.element as CharSequence
                val spannable = current as Spannable
                val length = spannable.length
                // Spans of every type are fetched and then filtered, so any other styling spans
                // survive.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * Pops the last element of a MutableObjectList; for size 3 it reads and then removes index
         * 2. An empty list fails with NoSuchElementException rather than an index error.
         */
        @JvmStatic
        fun removeLastElement(list: Q_2<Any?>): Any? {
            if (list.isEmpty()) {
                throw NoSuchElementException("List is empty.")
            }
            val index = list.size - 1
            val element = list.get(index)
            list.removeAt(index)
            return element
        }

        // Resolves a ".sv" placeholder (server timestamp or increment) to its concrete value.
        @JvmStatic
        fun resolveServerValue(
            value: Any?,
            existing: ValueProvider,
            serverValues: HashMap<String, Any?>,
        ): Any? {
            // Non-map values pass through unchanged, and so does any map without a recognized
            // ".sv" instruction. Two instructions resolve. The string "timestamp" is replaced by
            // the entry under that key in serverValues, which serverTimestampMap fills. A map with
            // a numeric "increment" is added to the existing value when that value is a numeric
            // leaf. If the existing node is not a numeric leaf, the delta itself becomes the
            // result. When nothing resolves, the original map is returned as written.
            if (value !is Map<*, *>) {
                return value
            }
            if (value.containsKey(".sv")) {
                val op = value[".sv"]
                var resolved: Any? = null
                if (op is String) {
                    if ("timestamp" == op && serverValues.containsKey(op)) {
                        resolved = serverValues[op]
                    }
                } else if (op is Map<*, *>) {
                    if (op.containsKey("increment")) {
                        val delta = op["increment"]
                        if (delta is Number) {
                            resolved = delta
                            val existingNode = existing.node()
                            if (existingNode.isLeafNode() && existingNode.getValue() is Number) {
                                val current = existingNode.getValue() as Number
                                // Integer arithmetic is used only when both operands are integral.
                                // Any Double or Float operand sends the sum through doubles, so an
                                // existing 2 plus a delta of 0.5 gives 2.5.
                                if (delta !is Double && delta !is Float && current !is Double && current !is Float) {
                                    val deltaLong = delta.toLong()
                                    val currentLong = current.toLong()
                                    val sum = deltaLong + currentLong
                                    // Falls back to a double sum when the long addition overflows
                                    if (((deltaLong xor sum) and (currentLong xor sum)) >= 0L) {
                                        resolved = sum
                                    } else {
                                        val deltaDouble = delta.toDouble()
                                        resolved = current.toDouble() + deltaDouble
                                    }
                                } else {
                                    val deltaDouble = delta.toDouble()
                                    resolved = current.toDouble() + deltaDouble
                                }
                            }
                        }
                    }
                }
                // Null here means the instruction was unknown or lacked data, for example
                // "timestamp" with no matching key in serverValues. A server value that maps to
                // null falls through the same way and returns the raw map.
                if (resolved != null) {
                    return resolved
                }
            }
            return value
        }

        /**
         * Resolves each entry of the compound write on its own. An entry's key is a path relative
         * to path, and its existing-value provider reads the sync tree at path joined with that
         * key, so increments see the current data at the full location. Results accumulate into a
         * fresh write, and an empty input yields emptyWrite().
         */
        @JvmStatic
        fun resolveServerTree(
            tree: CompoundWrite,
            syncTree: z_2,
            path: j,
            serverValues: HashMap<String, Any?>,
        ): CompoundWrite {
            var result = CompoundWrite.emptyWrite()
            for (entry in tree as Iterable<Map.Entry<*, *>>) {
                val provider = E_2(syncTree, path.child(entry.key as j))
                result = result.addWrite(entry.key as j, resolveServerNode(entry.value as Node, provider, serverValues))
            }
            return result
        }

        /**
         * Resolves a node's priority and its contents. The priority is resolved against the
         * existing ".priority" child, so a priority can itself be a server value. Leaves resolve
         * their value directly, non-empty child nodes are walked by ServerValueChildVisitor, and
         * empty non-leaf nodes come back unchanged.
         */
        @JvmStatic
        fun resolveServerNode(
            node: Node,
            existing: ValueProvider,
            serverValues: HashMap<String, Any?>,
        ): Node {
            val priority = node.getPriority().getValue()
            val resolvedPriority = resolveServerValue(priority, existing.getImmediateChild(ChildKey.fromString(".priority")), serverValues)
            val isLeaf = node.isLeafNode()
            var priorityUnchanged = false
            if (isLeaf) {
                val resolvedValue = resolveServerValue(node.getValue(), existing, serverValues)
                // When neither value nor priority changed, the same node object is returned so no
                // new node is built. Priorities count as unchanged when they are the same
                // reference, or both non-null and equal; one null and one non-null counts as
                // changed.
                if (resolvedValue == node.getValue()) {
                    if (resolvedPriority === priority) {
                        priorityUnchanged = true
                    } else if (resolvedPriority != null && priority != null) {
                        priorityUnchanged = resolvedPriority == priority
                    }
                    if (priorityUnchanged) {
                        return node
                    }
                }
                // Otherwise a new leaf is built from the resolved value, with the resolved
                // priority parsed into a priority node.
                return NodeFactory.NodeFromJSON(resolvedValue, PriorityParser.parsePriority(null, resolvedPriority))
            }
            if (!node.isEmpty()) {
                val children = node as ChildrenNode
                // The visitor receives this holder seeded with the original children, and
                // holder.value is read back after the walk. Whatever node the visitor leaves there
                // becomes the resolved node.
                val holder = Holder(23)
                holder.value = children
                children.forEachChild(ServerValueChildVisitor(existing, serverValues, holder), false)
                // The resolved priority is applied only when the walked node's priority differs
                // from it, which avoids building another node otherwise.
                if ((holder.value as Node).getPriority() != resolvedPriority) {
                    return (holder.value as Node).updatePriority(PriorityParser.parsePriority(null, resolvedPriority))
                }
                return holder.value as Node
            }
            return node
        }

        /**
         * Scales a value according to dimensionType: 0 multiplies by secondaryScale, 1 by
         * primaryScale, 2 returns the value unscaled, and any other type yields negative
         * Float.MAX_VALUE. Example: type 1, value 2.5, primaryScale 3 gives 7.5.
         */
        @JvmStatic
        fun applyScaleMode(dimensionType: Int, value: Float, primaryScale: Int, secondaryScale: Int): Float {
            // Negative Float.MAX_VALUE is treated as a marker and returned before any scaling.
            // Multiplying it by a factor above 1 would otherwise turn it into negative infinity.
            if (value == -3.4028235E38f) {
                return -3.4028235E38f
            }
            val factor: Float
            if (dimensionType != 0) {
                if (dimensionType != 1) {
                    if (dimensionType != 2) {
                        return -3.4028235E38f
                    }
                    return value
                }
                factor = primaryScale.toFloat()
            } else {
                factor = secondaryScale.toFloat()
            }
            return value * factor
        }

        /**
         * Validate.notNull throws on a null evaluator before selection runs from root, so the
         * failure surfaces at this call rather than deeper in the matching code.
         */
        @JvmStatic
        fun selectElements(evaluator: Evaluator, root: org.jsoup.nodes.Element): Elements {
            MiscUtils.notNull(evaluator)
            return select(evaluator, root)
        }

        /**
         * Runs one parsed query against each input element in turn and merges the matches in
         * encounter order. The seen set drops an element already matched from an earlier root, for
         * example when one input element contains another, so each match appears once. An empty
         * query is rejected before parsing, and an empty input list gives an empty result.
         */
        @JvmStatic
        fun filterElements(query: String, elements: Elements): Elements {
            MiscUtils.notEmpty(query)
            val evaluator = QueryParser.parse(query)
            val result = Elements()
            val seen = HashSet<Any?>()
            val size = elements.size
            var index = 0
            while (index < size) {
                val item: Any? = elements[index]
                index++
                val element = item as org.jsoup.nodes.Element
                MiscUtils.notNull(element)
                streamSelect(evaluator, element).filter { seen.add(it) }.forEach { result.add(it) }
            }
            return result
        }

        /**
         * Parses the query once, then searches the elements in list order and returns the first
         * match from the first element that has one; later elements are not searched. Returns null
         * when nothing matches or the list is empty.
         */
        @JvmStatic
        fun selectFirstElement(query: String, elements: Elements): org.jsoup.nodes.Element? {
            MiscUtils.notEmpty(query)
            val evaluator = QueryParser.parse(query)
            val size = elements.size
            var index = 0
            while (index < size) {
                val item: Any? = elements[index]
                index++
                val found = selectFirst(evaluator, item as org.jsoup.nodes.Element)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /**
         * Maps an alpha fraction onto Paint's 0..255 range after clamping it to 0..1. Example: 0.5
         * gives round(127.5) = 128, and 1.7 clamps to 255. A NaN fraction leaves the paint's
         * current alpha untouched.
         */
        @JvmStatic
        fun setTextAlpha(paint: TextPaint, alpha: Float) {
            if (!java.lang.Float.isNaN(alpha)) {
                var clamped = alpha
                if (clamped < 0.0f) {
                    clamped = 0.0f
                }
                paint.setAlpha(Math.round((if (clamped > 1.0f) 1.0f else clamped) * 255))
            }
        }

        /**
         * Thin static wrappers, together with setImageTintMode below, that forward straight to the
         * ImageView setters of the same name.
         */
        @JvmStatic
        fun setImageTintList(view: ImageView, list: ColorStateList?) {
            view.setImageTintList(list)
        }

        @JvmStatic
        fun setImageTintMode(view: ImageView, mode: PorterDuff.Mode?) {
            view.setImageTintMode(mode)
        }

        /**
         * Shows an alert dialog with a message and a single confirm button whose action is built
         * from the context and navigator. Dismiss requests run a callback that does nothing.
         */
        @JvmStatic
        fun PermissionDialog(navigator: ScreenNavigator, composer: androidx.compose.runtime.l_2, changed: Int) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(1384245790)
            // In each parameter's slot, bit value 4 means the argument changed and 2 means it is
            // unchanged. ORing in the caller's flags lets a caller that already knows override the
            // check. (dirty and 3) == 2 means the navigator is unchanged and bit 0 is clear, the
            // only case allowed to skip.
            val dirty = (if (composerImpl.changed(navigator)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val context = composerImpl.consume(LocalContext) as Context
                val message = StringResourceCalls.C(composerImpl, 2131951780)
                val buttonLabel = StringResourceCalls.C(composerImpl, 2131951756)
                composerImpl.startReplaceGroup(-1633490746)
                // The confirm action is rebuilt only when the navigator's slot reads 4 or a
                // different Context instance arrives. Recompositions otherwise reuse the same
                // object, so the button is not invalidated needlessly.
                val invalid = ((dirty and 0xe) == 4) or composerImpl.changedInstance(context)
                var confirmAction = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (invalid || confirmAction == empty) {
                    confirmAction = DialogConfirmLambda(context, navigator, 1)
                    composerImpl.updateRememberedValue(confirmAction)
                }
                val button = DialogButtonFactory.create(composerImpl, false, buttonLabel, false, confirmAction as UnitAction)
                val buttons = DialogButtons(button, null, 6)
                composerImpl.startReplaceGroup(1849434622)
                var dismissAction = composerImpl.rememberedValue()
                // Remembered with no keys, so the no-op dismiss callback is created once for the
                // life of this call site.
                if (dismissAction == empty) {
                    dismissAction = object : Callback { override fun invoke(p1: Any?): Any? = Unit }
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as Callback
                composerImpl.endReplaceGroup()
                CoreDialogs.alertDialog(message, null, buttons, onDismiss, false, null, composerImpl, 27648, 34)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                // Compose calls this lambda on invalidation. It passes changed with bit 0 set,
                // which makes the (dirty and 3) == 2 test fail so the body re-runs instead of
                // skipping.
                restartScope.d = { c: r_2, _: Int -> PermissionDialog(navigator, c, changed or 1) }
            }
        }

        /**
         * Lays out a full-width row at the theme's top-bar height holding a circular, clickable
         * icon tinted with the theme content color. The row node is emitted by hand: a node is
         * created when inserting and reused otherwise. Its measure policy, composition locals, key
         * hash and modifier are written in that order before the child is emitted and endNode
         * closes it.
         */
        @JvmStatic
        fun IconPlaceholder(onClick: UnitAction, composer: androidx.compose.runtime.l_2, changed: Int) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(-245727377)
            // Only onClick is tracked, and changedInstance compares it by identity, so a new
            // lambda on every call defeats skipping.
            if ((((if (composerImpl.changedInstance(onClick)) 4 else 2) or changed) and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val baseModifier = androidx.compose.ui.Modifier.Companion
                val rowModifier = d0_2.e(d0_2.d(baseModifier, 1.0f), AppTheme.dimens(composerImpl).topBarHeight)
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.b, verticalAlignment, composerImpl, 54)
                val keyHash = composerImpl.compositeKeyHashCode
                // Folds the 64-bit composite key hash into an Int by XORing the high half into the
                // low half. Example: 0x1_0000_0002 becomes 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
                val createNode = androidx.compose.ui.node.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, rowPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, locals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // The key hash is written only on first insertion or when the remembered value
                // differs, which avoids a write on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    CommonCalls.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materialized)
                // The clip to Shapes.circle at iconButtonSize is applied before clickable. The
                // last argument is half the gap between button and icon size, so a 48 button with
                // a 24 icon gives 12.
                val iconModifier = androidx.compose.foundation.layout.k_2.n(
                    androidx.compose.foundation.FoundationCalls.clickable(
                        15,
                        onClick,
                        androidx.compose.ui.draw.DrawModifiers.clip(d0_2.j(baseModifier, AppTheme.dimens(composerImpl).iconButtonSize), Shapes.circle),
                        null,
                        false,
                    ),
                    (AppTheme.dimens(composerImpl).iconButtonSize - AppTheme.dimens(composerImpl).iconSize) / 2,
                )
                val center = androidx.compose.ui.Alignment.Center
                val painter = org.slf4j.helpers.i_2.A(2131231112, composerImpl, 6)
                val tint = AppTheme.colors(composerImpl).contentColor()
                val colorFilter = n_2(tint, 5)
                androidx.compose.foundation.FoundationCalls.Image(
                    painter,
                    null,
                    iconModifier,
                    center,
                    androidx.compose.ui.layout.j.b,
                    0.0f,
                    colorFilter,
                    composerImpl,
                    27696,
                    32,
                )
                composerImpl.endNode()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = { c: r_2, _: Int -> IconPlaceholder(onClick, c, changed or 1) }
            }
        }

        /**
         * Accepts only InventoryCategory.AD_FREE and throws NoWhenBranchMatchedException for any
         * other category, so callers must restrict the category before calling.
         */
        @JvmStatic
        fun validateCategory(category: InventoryCategory) {
            when (category) {
                InventoryCategory.AD_FREE -> return
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Wraps a platform Shader in a ShaderBrush so it can be passed wherever Compose expects a
         * Brush.
         */
        @JvmStatic
        fun toBrush(shader: Shader): androidx.compose.ui.graphics.ShaderBrush = androidx.compose.ui.graphics.ShaderBrush(shader)

        /**
         * Renders one sleep-status row: a 60-wide circular badge, then, for a successful result, a
         * column with the formatted duration and a quality label. Loading draws the badge without
         * an icon resource or text. Empty shows the default icon and a dash. Any other status type
         * closes its group and then throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun SleepStatusItem(
            status: HoursResultState,
            modifier: androidx.compose.ui.q_2,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(-1920114336)
            val usedModifier: androidx.compose.ui.q_2
            // The status slot is checked, while the modifier slot is forced to 0x30 so changed()
            // is never called for it. The body skips only when status reads unchanged and bit 0 is
            // clear.
            if (((changed or (if (composerImpl.changed(status)) 4 else 2) or 0x30) and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val baseModifier = androidx.compose.ui.Modifier.Companion
                val rowModifier = d0_2.p(d0_2.d(baseModifier, 1.0f), 3)
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.g(12), androidx.compose.ui.Alignment.CenterVertically, composerImpl, 54)
                val rowKeyHash = composerImpl.compositeKeyHashCode
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
                val createNode = androidx.compose.ui.node.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, composerImpl, rowPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                y_2.G(setLocals, composerImpl, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    CommonCalls.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, composerImpl, rowMaterialized)
                val isSuccess = status is HoursResultSuccess
                val poor = PoorSleep
                val fair = FairSleep
                val good = GoodSleep
                val noData = NoSleepData
                val quality: Any
                // Quality depends on whole hours only: 9 or more is good, 7 or 8 is fair, and
                // anything lower is poor. So 8 h 59 min counts as fair and 6 h 59 min as poor. A
                // success without a duration, and every non-success status, count as no data.
                if (isSuccess) {
                    val duration = (status as HoursResultSuccess).hoursMinutes
                    if (duration != null) {
                        val hours = duration.hour
                        if (hours >= 9) {
                            quality = good
                        } else if (hours >= 7) {
                            quality = fair
                        } else {
                            quality = poor
                        }
                    } else {
                        quality = noData
                    }
                } else {
                    quality = noData
                }
                val isLoading = status is HoursResultLoading
                if (isLoading) {
                    // Loading emits only the background circle and adds no icon.
                    composerImpl.startReplaceGroup(1269484673)
                    androidx.compose.foundation.layout.k_2.d(
                        composerImpl,
                        androidx.compose.foundation.FoundationCalls.background(
                            d0_2.j(baseModifier, 60.0f),
                            androidx.compose.material3.ColorSchemeValues.j(composerImpl.consume(androidx.compose.material3.ColorSchemeBridge.a)),
                            Shapes.circle,
                        ),
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // Every status that is neither Success, Loading nor Empty is rejected here,
                    // before any badge is drawn.
                    if (!isSuccess && status !is HoursResultEmpty) {
                        composerImpl.startReplaceGroup(-1483069928)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.startReplaceGroup(1269926733)
                    // Starts from the no-data icon. Only a success with a graded duration swaps in
                    // the icon for its grade, so Empty and a success without a duration share the
                    // default.
                    var iconRes = 2131231244
                    if (isSuccess && quality != noData) {
                        if (quality == good) {
                            iconRes = 2131231245
                        } else if (quality == fair) {
                            iconRes = 2131231243
                        } else {
                            if (quality != poor) {
                                throw NoWhenBranchMatchedException()
                            }
                            iconRes = 2131231246
                        }
                    }
                    com.torrovan.core.ui.AppText.PainterImage(
                        org.slf4j.helpers.i_2.A(iconRes, composerImpl, 0),
                        androidx.compose.foundation.layout.k_2.n(
                            androidx.compose.foundation.FoundationCalls.background(
                                d0_2.j(baseModifier, 60.0f),
                                androidx.compose.material3.ColorSchemeValues.j(composerImpl.consume(androidx.compose.material3.ColorSchemeBridge.a)),
                                Shapes.circle,
                            ),
                            6.0f,
                        ),
                        null,
                        null,
                        null,
                        false,
                        composerImpl,
                        0,
                        122,
                    )
                    composerImpl.endReplaceGroup()
                }
                // The text column exists only for success. Its node is opened like the row's,
                // reusing createNode and the setters captured above, and its endNode must come
                // before the row's.
                if (isSuccess) {
                    composerImpl.startReplaceGroup(1271557271)
                    val columnModifier = d0_2.p(d0_2.d(baseModifier, 1.0f), 3)
                    val columnPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.g(4),
                        androidx.compose.ui.Alignment.Start,
                        composerImpl,
                        6,
                    )
                    val columnKeyHash = composerImpl.compositeKeyHashCode
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.k_2.c(composerImpl, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composerImpl, columnPolicy)
                    y_2.G(setLocals, composerImpl, columnLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        CommonCalls.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    y_2.G(setModifier, composerImpl, columnMaterialized)
                    // Drops whichever part of the duration is zero: 7 h 0 min shows only hours, 0
                    // h 45 min only minutes, and 7 h 30 min both, separated by a space. 0 h 0 min
                    // takes the minutes == 0 branch and shows zero hours. A null duration passes
                    // "-" as the argument to both plural strings.
                    val duration = (status as HoursResultSuccess).hoursMinutes
                    val text: String
                    if (duration == null) {
                        composerImpl.startReplaceGroup(764990982)
                        text = StringResourceCalls.v(2131820547, 2, arrayOf<Any>("-"), composerImpl) + " " +
                            StringResourceCalls.v(2131820548, 2, arrayOf<Any>("-"), composerImpl)
                        composerImpl.endReplaceGroup()
                    } else {
                        val hours = duration.hour
                        val minutes = duration.minute
                        if (minutes == 0) {
                            composerImpl.startReplaceGroup(765734579)
                            text = String.format(
                                "%s",
                                PluralStrings.format(composerImpl.consume(LocalContext) as Context, 2131820547, hours),
                            )
                            composerImpl.endReplaceGroup()
                        } else if (hours == 0) {
                            composerImpl.startReplaceGroup(766217807)
                            text = String.format(
                                "%s",
                                PluralStrings.format(composerImpl.consume(LocalContext) as Context, 2131820548, minutes),
                            )
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(766688759)
                            val localContext = LocalContext
                            text = String.format(
                                "%s %s",
                                PluralStrings.format(composerImpl.consume(localContext) as Context, 2131820547, hours),
                                PluralStrings.format(composerImpl.consume(localContext) as Context, 2131820548, minutes),
                            )
                            composerImpl.endReplaceGroup()
                        }
                    }
                    val typographyLocal = N2.a
                    val bodyStyle = (composerImpl.consume(typographyLocal) as L2_2).i
                    val colorSchemeLocal = androidx.compose.material3.ColorSchemeBridge.a
                    CoreComponents.text(
                        text,
                        null,
                        androidx.compose.material3.ColorSchemeValues.q(composerImpl.consume(colorSchemeLocal)),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        false,
                        composerImpl,
                        0,
                        0,
                        196602,
                    )
                    // The label follows the same grade as the icon. A success without a duration
                    // lands on the no-data label, and an unknown grade throws.
                    val labelRes: Int
                    if (quality == good) {
                        labelRes = 2131952218
                    } else if (quality == fair) {
                        labelRes = 2131952214
                    } else if (quality == poor) {
                        labelRes = 2131952216
                    } else {
                        if (quality != noData) {
                            throw NoWhenBranchMatchedException()
                        }
                        labelRes = 2131952217
                    }
                    val label = StringResourceCalls.C(composerImpl, labelRes)
                    val labelStyle = (composerImpl.consume(typographyLocal) as L2_2).l
                    CoreComponents.text(
                        label,
                        null,
                        androidx.compose.material3.ColorSchemeValues.i(composerImpl.consume(colorSchemeLocal)),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        false,
                        composerImpl,
                        0,
                        0,
                        196602,
                    )
                    // Closes the column node; the endNode after the branches closes the outer row.
                    // The two must stay paired with their startReusableNode calls.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else if (isLoading) {
                    composerImpl.startReplaceGroup(1275211055)
                    composerImpl.endReplaceGroup()
                } else {
                    if (status !is HoursResultEmpty) {
                        composerImpl.startReplaceGroup(-1483004323)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.startReplaceGroup(1275278821)
                    val bodyStyle = (composerImpl.consume(N2.a) as L2_2).i
                    CoreComponents.text(
                        "-",
                        null,
                        androidx.compose.material3.ColorSchemeValues.q(composerImpl.consume(androidx.compose.material3.ColorSchemeBridge.a)),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        false,
                        composerImpl,
                        6,
                        0,
                        196602,
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()
                usedModifier = baseModifier
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = { c: r_2, _: Int -> SleepStatusItem(status, usedModifier, c, changed or 1) }
            }
        }

        /**
         * Installs the thread-context elements of context on the current thread and starts block
         * undispatched with value as its receiver. The previous thread state is restored in
         * finally, so it is restored even when the block throws or returns the suspended marker.
         * The StackFrameContinuation wraps completion with context for the started coroutine.
         * countOrElement must be what threadContextElements returned for the same context, which
         * runInContext supplies.
         */
        @JvmStatic
        fun callWithContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: BiCallback,
            completion: Continuation<Any?>,
        ): Any? {
            val oldValue = kotlinx.coroutines.internal.updateThreadContext(context, countOrElement)
            try {
                val frame = kotlinx.coroutines.flow.internal.StackFrameContinuation(completion, context)
                return (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(value, frame)
            } finally {
                kotlinx.coroutines.internal.restoreThreadContext(context, oldValue)
            }
        }

        /**
         * Draws text as a chip. The caller's modifier gets size constraints, including 115, then a
         * background colored from the theme's color scheme and shaped from its shapes, then a
         * wrapper taking 10 and 4. The result is passed to CoreComponents.text with the theme's
         * label style.
         */
        @JvmStatic
        fun TagLabel(
            text: String,
            modifier: androidx.compose.ui.q_2,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(-1323372537)
            var dirty: Int
            // A slot's change bits are computed only when the caller left that slot at 0;
            // otherwise the caller's bits are trusted. Text uses bits 1 to 3 (4 changed, 2 same)
            // and modifier bits 4 to 6 (32 changed, 16 same). (dirty and 0x13) == 18 then means
            // both are the same and bit 0 is clear.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composerImpl.changed(text)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val sizedModifier = d0_2.q(d0_2.o(modifier, 115.0f, 0.0f, 2), 3)
                val colorSchemeLocal = androidx.compose.material3.ColorSchemeBridge.a
                val chipModifier = androidx.compose.foundation.layout.k_2.o(
                    androidx.compose.foundation.FoundationCalls.background(
                        sizedModifier,
                        androidx.compose.material3.ColorSchemeValues.l(composerImpl.consume(colorSchemeLocal)),
                        (composerImpl.consume(LocalShapesBridge.a) as E1_2).e,
                    ),
                    10.0f,
                    4.0f,
                )
                val labelStyle = (composerImpl.consume(N2.a) as L2_2).n
                // dirty and 0xe forwards the text slot's bits, so the callee can reuse the answer
                // instead of comparing the text again.
                CoreComponents.text(
                    text,
                    chipModifier,
                    androidx.compose.material3.ColorSchemeValues.m(composerImpl.consume(colorSchemeLocal)),
                    0L,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    labelStyle,
                    false,
                    composerImpl,
                    dirty and 0xe,
                    0,
                    196088,
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = { c: r_2, _: Int -> TagLabel(text, modifier, c, changed or 1) }
            }
        }

        /**
         * Counts the thread-context elements of context and hands that count to callWithContext,
         * so callers need not compute it themselves.
         */
        @JvmStatic
        fun runInContext(
            completion: Continuation<Any?>,
            context: CoroutineContext,
            block: BiCallback,
            value: Any?,
        ): Any? {
            return callWithContext(context, value, kotlinx.coroutines.internal.threadContextElements(context), block, completion)
        }

        /**
         * Shows a titled switch checked from state.on, with toggles routed through an
         * AlarmStateUpdater built around listener.
         */
        @JvmStatic
        fun AlarmSwitchRow(
            state: VibrationSwitchUiState,
            listener: EditAlarmUiActionListener,
            modifier: androidx.compose.ui.q_2,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(1538196051)
            // The modifier slot is hard-set to 0x180, so it is never compared. (dirty and 0x93) ==
            // 146 requires state unchanged, listener unchanged and bit 0 clear before the body may
            // skip.
            val dirty = (if (composerImpl.changed(state)) 4 else 2) or changed or (if (composerImpl.changed(listener)) 32 else 16) or 0x180
            val usedModifier: androidx.compose.ui.q_2
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val title = StringResourceCalls.C(composerImpl, 2131951671)
                val checked = state.on
                composerImpl.startReplaceGroup(5004770)
                // The toggle callback is rebuilt only when listener's slot reads 32 (changed). An
                // unchanged listener keeps the same callback object across recompositions.
                val listenerChanged = if ((dirty and 0x70) == 32) 1 else 0
                var onCheckedChange = composerImpl.rememberedValue()
                if (listenerChanged != 0 || onCheckedChange == androidx.compose.runtime.Composer.Empty) {
                    onCheckedChange = AlarmStateUpdater(listener, 4)
                    composerImpl.updateRememberedValue(onCheckedChange)
                }
                val callback = onCheckedChange as Callback
                composerImpl.endReplaceGroup()
                val baseModifier = androidx.compose.ui.Modifier.Companion
                android.support.v4.media.session.b_2.j(title, checked, callback as (Boolean) -> Unit, baseModifier, composerImpl, 3072)
                usedModifier = baseModifier
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = { c: r_2, _: Int -> AlarmSwitchRow(state, listener, usedModifier, c, changed or 1) }
            }
        }

        /**
         * Hosts the picker content in a modal sheet driven by sheetState, and closing the sheet
         * calls actions.onClosed(). Four slots are tracked: sheetState in bits 1 to 3, title in 4
         * to 6, months in 7 to 9 (compared by identity) and actions in 10 to 12. (dirty and 0x493)
         * == 1170 requires all four unchanged and bit 0 clear.
         */
        @JvmStatic
        fun YearMonthPickerDialog(
            sheetState: N1_2,
            title: TitleUiState,
            months: MonthListUiState,
            actions: YearMonthPickerActions,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(-2104239842)
            val dirty = changed or (if (composerImpl.changed(sheetState)) 4 else 2) or (if (composerImpl.changed(title)) 32 else 16) or
                (if (composerImpl.changedInstance(months)) 256 else 128) or (if (composerImpl.changed(actions)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceGroup(5004770)
                // The dismiss callback is rebuilt only when actions' slot reads 2048 (changed). It
                // captures actions, so it must be rebuilt whenever the actions object changes.
                val actionsChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
                var onDismiss = composerImpl.rememberedValue()
                if (actionsChanged != 0 || onDismiss == androidx.compose.runtime.Composer.Empty) {
                    onDismiss = object : Callback { override fun invoke(p1: Any?): Any? = actions.onClosed() }
                    composerImpl.updateRememberedValue(onDismiss)
                }
                val dismissCallback = onDismiss as Callback
                composerImpl.endReplaceGroup()
                CoreDialogs.ModalSheet(
                    null,
                    null,
                    dismissCallback,
                    null,
                    sheetState,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        -2092237970,
                        YearMonthPickerContentLambda(title, actions, months),
                        composerImpl,
                    ),
                    composerImpl,
                    ((dirty shl 15) and 0x70000) or 0x180000,
                    23,
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = { c: r_2, _: Int -> YearMonthPickerDialog(sheetState, title, months, actions, c, changed or 1) }
            }
        }

        /**
         * Loads the view model from the current ViewModelStoreOwner and throws
         * IllegalStateException when none is provided. The owner's default creation extras are
         * used when the owner is a q_2, otherwise the empty extras. The defaults block is skipped
         * only when changed has bit 0 set and defaults are still valid; in every other case the
         * loaded model replaces any viewModel argument.
         */
        @JvmStatic
        fun YearMonthPickerScreen(
            viewModel: YearMonthPickerViewModel?,
            navigator: ScreenNavigator,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(560451088)
            var model = viewModel
            if (((changed or 2 or (if (composerImpl.changed(navigator)) 32 else 16)) and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val owner = ViewModelOwnerLocal.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = ConsentUi.viewModelFactory(owner, composerImpl)
                    val extras = if (owner is q_2) owner.defaultViewModelCreationExtras else EmptyCreationExtras.empty
                    model = RuntimeSupport.load(YearMonthPickerViewModel::class, owner, scope, extras, composerImpl) as YearMonthPickerViewModel
                }
                composerImpl.endDefaults()
                // Both flows are collected through collectFlowAsState, so they stop emitting while
                // the lifecycle is below STARTED. The non-null assertion depends on the block
                // above having produced or kept a model.
                val titleState = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(model!!.years, composerImpl)
                val monthState = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(model.uiState, composerImpl)
                composerImpl.startReplaceGroup(1849434622)
                var confirmChange = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // Remembered once; the callback returns true whatever it is given.
                if (confirmChange == empty) {
                    confirmChange = object : Callback { override fun invoke(p1: Any?): Any? = true }
                    composerImpl.updateRememberedValue(confirmChange)
                }
                val confirmCallback = confirmChange as Callback
                composerImpl.endReplaceGroup()
                val sheetState = ModalBottomSheetBridge.f(confirmCallback, composerImpl, 48, 1)
                // Remembered with no keys, so the same coroutine scope is reused across
                // recompositions instead of being recreated.
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope == empty) {
                    rememberedScope = y_2.m(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
                // A new YearMonthPickerActions bundling navigator, model, scope and sheet state is
                // built on each run of this body and handed to the dialog with no precomputed
                // change bits.
                YearMonthPickerDialog(
                    sheetState,
                    titleState.value as TitleUiState,
                    monthState.value as MonthListUiState,
                    YearMonthPickerActions(navigator, model, coroutineScope, sheetState),
                    composerImpl,
                    0,
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = { c: r_2, _: Int -> YearMonthPickerScreen(model, navigator, c, changed or 1) }
            }
        }

        /**
         * Returns a flow unchanged when it is already a FusibleFlow or ChannelFlow. Any other flow
         * is wrapped in ChannelFlowOperatorImpl with context, so the result is always one of those
         * kinds.
         */
        @JvmStatic
        fun toSafeFlow(flow: kotlinx.coroutines.flow.Flow<Any?>, context: CoroutineContext): kotlinx.coroutines.flow.Flow<Any?> {
            if (flow !is u_2<*>) {
                if (flow is kotlinx.coroutines.flow.internal.ChannelFlow<*>) {
                    return flow
                }
                return kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl(flow, context)
            }
            return flow
        }

        /**
         * Bridges a coroutine Deferred to a ListenableFuture, for callers that work with the
         * futures API instead of suspending.
         */
        @JvmStatic
        fun toListenableFuture(deferred: K_2<Any>): com.google.common.util.concurrent.ListenableFuture<Any> =
            deferred.asListenableFuture()

        /**
         * Rounds up by way of double: 2.1 gives 3, -2.1 gives -2, and 3.0 stays 3. Kotlin's toInt
         * saturates, so values outside the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE, and
         * NaN becomes 0.
         */
        @JvmStatic
        fun ceilToInt(value: Float): Int = Math.ceil(value.toDouble()).toFloat().toInt()

        /**
         * Collects flow into Compose State only while the lifecycle is at least STARTED. Bit 2 of
         * defaults means the caller omitted context, which then falls back to
         * EmptyCoroutineContext. The lifecycle-bound flow is remembered with the flow and
         * lifecycle owner as keys, so a new flow or owner restarts collection and an unchanged
         * pair keeps the running one. changed and 0x3f0 forwards bits 4 to 9, the slots of initial
         * and context, to the collector.
         */
        @JvmStatic
        fun collectFlowAsState(
            flow: kotlinx.coroutines.flow.Flow<Any?>,
            initial: Any?,
            context: CoroutineContext,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
            defaults: Int,
        ): androidx.compose.runtime.State<Any?> {
            val composerImpl = composer as r_2
            composerImpl.startReplaceGroup(-934758877)
            var flowContext = context
            if ((defaults and 2) != 0) {
                flowContext = EmptyCoroutineContext
            }
            composerImpl.startReplaceGroup(-987813094)
            val lifecycleOwner = composerImpl.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
            composerImpl.startReplaceGroup(-1633490746)
            val invalid = composerImpl.changed(flow) or composerImpl.changed(lifecycleOwner)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                composerImpl.updateRememberedValue(remembered)
            }
            val lifecycleFlow = remembered as kotlinx.coroutines.flow.Flow<Any?>
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            val state = y_2.j(lifecycleFlow, initial, flowContext, composerImpl, changed and 0x3f0, 0)
            composerImpl.endReplaceGroup()
            return state
        }

        /**
         * Uses the StateFlow's current value as the initial value, so the first frame shows real
         * data rather than a placeholder. Updates then arrive through collectFlowAsState with an
         * empty context.
         */
        @JvmStatic
        fun collectStateFromFlow(flow: kotlinx.coroutines.flow.StateFlow<Any?>, composer: androidx.compose.runtime.l_2): androidx.compose.runtime.State<Any?> {
            val composerImpl = composer as r_2
            composerImpl.startReplaceGroup(637362504)
            val context = EmptyCoroutineContext
            val state = collectFlowAsState(flow, flow.value, context, composerImpl, 0, 0)
            composerImpl.endReplaceGroup()
            return state
        }

        /**
         * Maps value from the range from..to onto start..stop, clamping the fraction to 0..1.
         * Example: start 0, stop 100, from 10, to 20. A value of 15 gives fraction 0.5 and result
         * 50, while 25 clamps to 100. When from equals to, the fraction is 0 and start is
         * returned.
         */
        @JvmStatic
        fun remapClamped(start: Float, stop: Float, from: Float, to: Float, value: Float): Float {
            return lerp(start, stop, Math.max(0.0f, Math.min(1.0f, if (from == to) 0.0f else (value - from) / (to - from))))
        }

        /**
         * These four helpers use java.util.Arrays.equals for element-wise comparison. Two nulls
         * are equal, a single null is not, and arrays of different lengths never match.
         */
        @JvmStatic
        fun shortArraysEqual(first: ShortArray?, second: ShortArray?): Boolean = Arrays.equals(first, second)

        @JvmStatic
        fun intArraysEqual(first: IntArray?, second: IntArray?): Boolean = Arrays.equals(first, second)

        @JvmStatic
        fun byteArraysEqual(first: ByteArray?, second: ByteArray?): Boolean = Arrays.equals(first, second)

        @JvmStatic
        fun longArraysEqual(first: LongArray?, second: LongArray?): Boolean = Arrays.equals(first, second)

        /**
         * This helper and the next build AdError values that differ only in a fixed domain string,
         * so callers can tell errors from the mediation adapter apart from errors raised by the
         * underlying ad SDK.
         */
        @JvmStatic
        fun pangleMediationError(code: Int, message: String): AdError = AdError(code, message, "com.google.ads.mediation.pangle")

        @JvmStatic
        fun pangleSdkError(code: Int, message: String): AdError = AdError(code, message, "com.pangle.ads")

        /**
         * The check and the assignment run under the companion's lock, so two threads calling
         * together load the library once. If loadLibrary throws, initialized stays false and a
         * later call tries again.
         */
        @JvmStatic
        @Synchronized
        fun loadStaticWebp() {
            if (!initialized) {
                com.facebook.soloader.nativeloader.NativeLoader.loadLibrary("static-webp")
                initialized = true
            }
        }

        /**
         * Reads clock.millis() once, so every "timestamp" placeholder resolved with this map gets
         * the same value. Pass the map as serverValues to resolveServerTree or resolveServerValue.
         */
        @JvmStatic
        fun serverTimestampMap(clock: TimeSource): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            map["timestamp"] = clock.millis()
            return map
        }
    }

    /**
     * Subclasses supply every member from here down. No companion helper calls them, so their
     * results depend only on the subclass.
     */
    abstract fun getCollapsedOffset(): Int

    abstract fun getBottomOffset(): Int

    abstract fun getMaxHeight(): Int

    abstract fun getScrollRange(): Int

    abstract fun getViewOffset(view: View): Int

    abstract fun getLayoutOffset(parent: CoordinatorLayout): Int

    abstract fun getTopOffset(): Int

    abstract fun shouldSettle(velocity: Float): Boolean

    abstract fun isDraggable(view: View): Boolean

    abstract fun isFlingAccepted(velocityX: Float, velocityY: Float): Boolean

    abstract fun canDragTo(view: View, velocity: Float): Boolean

    abstract fun applyMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun getMarginTotal(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getOffsetFraction(offset: Int): Float
}
