/*
 * Packs sixteen composable bodies into one two-argument callable: invoke switches on a (0 to 14,
 * with any other value taking a shared fallback), casts b and c to the payload types that body
 * needs, and composes it through composerArg, reading changedArg as Int flags. The bodies range
 * from a lazy-list item that re-finds its key in the current provider to alarm and bedtime cards,
 * an app scaffold with an optional initial popup, and a diary month header. Branch 12 builds a new
 * branch 11 instance on each pass to hand on its popup route. The only value written back into a
 * payload is CachedItemContent's index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.layout

import actions.ClickAction
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.indication
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.ripple
import androidx.compose.material3.s2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.*
import androidx.compose.runtime.b0_2 as O0_2
import com.syrorel.shakeit.app.AppRoot as M0_2
import appnav.AppNavHost
import com.syrorel.shakeit.feature.alarmlist.AlarmListComponents
import com.syrorel.shakeit.feature.alarmlist.ComposeContentLambda
import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListUi
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListActionLambda
import com.syrorel.shakeit.app.MainActivity
import com.syrorel.shakeit.app.navigation.AppNavigator
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListTopAppBarState as DiaryListState
import com.syrorel.shakeit.v8.feature.diarylist.main.ui.DiaryListScreen
import com.syrorel.shakeit.v8.feature.initialpopup.InitialPopups
import com.torrovan.core.platform.datetime.DateTimeUtilKt as DateTimeFormats
import com.torrovan.core.ui.IconsKt as CoreIcon
import com.torrovan.core.ui.CoreToggle
import com.torrovan.core.ui.CoreComponents as CoreUi
import androidx.compose.runtime.b0_2 as ValueHolder
import conversion.DateConversions
import dateformat.IcuDateFormats
import java.text.SimpleDateFormat
import java.util.Locale
import keyhash.KeyHashes
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavController as Controller
import androidx.navigation.FloatingWindow
import androidx.navigation.compose.loweredContent
import androidx.navigation.NavGraph as Graph
import androidx.navigation.NavHostController as HostController
import composeutil.ComposeSupport as ComposeOutlines
import preconditions.Preconditions
import androidx.compose.runtime.saveable.SaveableStateHolder as StateHolder

/**
 * Callable dispatched on a: each value of a expects its own runtime types in b and c, and a wrong
 * pairing fails with ClassCastException at the first cast in that branch.
 */
class MergedComposableLambda(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Both arguments arrive untyped, so each branch casts composerArg itself, and a composer of
     * the wrong type throws ClassCastException. changedArg must be a Number, and only its low two
     * bits are ever examined. Because a is a val, every call on one instance takes the same
     * branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is compared by identity (===) with the result of impl.K. A match means
        // nothing usable was there, and the branch builds a new value.
        val empty = androidx.compose.runtime.Composer.Empty
        // Every modifier chain below starts from this companion, so each branch builds its
        // modifiers again on every pass.
        val modifier = androidx.compose.ui.Modifier.Companion
        // first and second are plain aliases of b and c. The types they must hold depend on a, as
        // each branch's casts show.
        val second = c
        val first = b
        // Every branch returns Unit. Branches 0 to 5 gate their work on impl.N, and branches 6 and
        // later return early only when the low two bits of changedArg equal 2 and impl.z() is
        // true.
        when (a) {
            // Lazy-list item: first must be an ItemContentFactory and second the CachedItemContent
            // for one item. The provider is fetched through factory.b on every pass rather than
            // kept, so a replaced provider is used the next time this body runs.
            0 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val factory = first as ItemContentFactory
                val cached = second as CachedItemContent
                // This is false only when the low two bits equal 2. For example, changed = 6 gives
                // 6 and 3 = 2, so the flag is false, while changed = 7 gives 3, so it is true.
                val parametersChanged = (changed and 3) != 2
                // The composer must also be an r_2, because N, W, p, h, K and g0 are all called on
                // it in this branch.
                val impl = composer as androidx.compose.runtime.r_2
                // impl.N receives bit 0 of changed together with the flag above. When it returns
                // false, none of the item work runs and impl.Q is called instead, so cached.c is
                // left untouched on that pass.
                if (impl.N(changed and 1, parametersChanged)) {
                    val provider = factory.b.invoke() as LazyLayoutItemProvider
                    // Worked case: cached.c is 3 and the key sits at index 3 of 10 items, so both
                    // checks pass and no lookup happens. If one item is inserted before it,
                    // getKey(3) no longer matches, getIndex returns 4, and cached.c becomes 4 for
                    // the next pass.
                    var index = cached.c
                    // The bounds check comes first and || short-circuits, so getKey is never asked
                    // for an index at or past itemCount. Keys are compared with !=, which calls
                    // equals, so an equal but distinct key object still counts as a match.
                    val key = cached.a
                    // The cached index may be stale after insertions or removals, so look the key up again
                    if (index >= provider.itemCount || provider.getKey(index) != key) {
                        // provider.getIndex returns -1 for a key it no longer holds. The cached index is
                        // only overwritten with a found position, so a missing key leaves cached.c
                        // as it was.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            cached.c = index
                        }
                    }
                    // When the key is gone, an empty W/p group is still emitted under a different
                    // key. This keeps both outcomes at the same group depth.
                    if (index != -1) {
                        // j.d receives the provider, factory.a, the resolved index and the key,
                        // and it runs only inside this W/p pair when an index was found.
                        impl.W(-1664741271)
                        j.d(provider, factory.a, index, cached.a, impl, 0)
                        impl.p(false)
                    } else {
                        impl.W(-1664505826)
                        impl.p(false)
                    }
                    // The effect is rebuilt when cached has changed or nothing was stored yet, and
                    // is reused otherwise.
                    val cacheChanged = impl.h(cached)
                    // This effect and the y_2.c call below run whether or not an index was found,
                    // so y_2.c always receives the cached key, even for an item the provider no
                    // longer holds.
                    var effect = impl.K()
                    if (cacheChanged || effect === empty) {
                        // The effect's invoke reads neither of its fields, so the only thing that
                        // varies from pass to pass is which cached object it was built for.
                        effect = CachedItemDisposableEffect(cached, 1)
                        impl.g0(effect)
                    }
                    // The stored value is cast to a Function1. Only that interface is checked at
                    // runtime, not its parameter types, and any other object in that position
                    // throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    androidx.compose.runtime.y_2.c(key, effect as (Any?) -> Any?, impl)
                } else {
                    impl.Q()
                }
            }
            // Branch 1 passes the SaveableStateHolder in second to the content lambda in first,
            // with 0 as its flags. Nothing else is composed here.
            1 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val impl = composer as androidx.compose.runtime.r_2
                if (impl.N(changed and 1, parametersChanged)) {
                    (first as androidx.compose.runtime.internal.c_2).invoke(second as StateHolder, impl, 0)
                } else {
                    impl.Q()
                }
            }
            // Branch 2 builds one row node around the content lambda in second. The two
            // ButtonDefaultsBridge values go through d0_2.a first, and k_2.m then wraps that
            // result with the PaddingValues from first. The node steps that follow are Z, then k
            // or j0, then the G calls, then p(true), and every node in this file uses the same
            // sequence.
            2 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val impl = composer as androidx.compose.runtime.r_2
                if (impl.N(changed and 1, parametersChanged)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.m(
                        androidx.compose.foundation.layout.d0_2.a(
                            modifier,
                            androidx.compose.material3.ButtonDefaultsBridge.a,
                            androidx.compose.material3.ButtonDefaultsBridge.b
                        ),
                        first as androidx.compose.foundation.layout.PaddingValues
                    )
                    val arrangement = androidx.compose.foundation.layout.j.e
                    val alignment = androidx.compose.ui.Alignment.CenterVertically
                    val content = second as androidx.compose.runtime.internal.c_2
                    val measurePolicy = androidx.compose.foundation.layout.RowMeasurePolicies.a(arrangement, alignment, impl, 54)
                    // The long key hash is folded to an Int before it is compared with the stored
                    // value.
                    val keyHash = KeyHashes.fromLong(impl.T)
                    // The key hash, impl.l() and the materialized modifier are all read before
                    // impl.Z is called. The G calls after the node branch then use them in the
                    // order measure policy, locals, key hash, modifier.
                    val locals = impl.l()
                    val materialized = androidx.compose.ui.k_2.c(impl, rowModifier)
                    // nodeFactory is used only by impl.k, and only on the path where impl.S is
                    // true.
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    // When impl.S is true a new node is built from nodeFactory; otherwise the
                    // existing node is reused. The setters below run in both cases.
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    // Each G call pairs one g_2 setter with its value. The same four setters (f,
                    // e, then g under its condition, then d) come in this order for every node in
                    // this file.
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, impl, measurePolicy)
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, impl, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // The key hash is written for a new node, or whenever the stored value
                    // differs. An unchanged hash is left alone.
                    if (impl.S || impl.K() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, impl, materialized)
                    // The trailing 6 is passed through as the changed flags for the content
                    // lambda.
                    content.invoke(androidx.compose.foundation.layout.DefaultRowScope.a, impl, 6)
                    // Each Z in this file is matched by one later p(true). Here the content lambda
                    // runs between the two.
                    impl.p(true)
                } else {
                    impl.Q()
                }
            }
            // Branch 3 needs an L2_2 in first and a content lambda in second, and it passes both
            // to s2.a with flags 0. A first of any other type fails at the cast before s2.a is
            // reached.
            3 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val impl = composer as androidx.compose.runtime.r_2
                if (impl.N(changed and 1, parametersChanged)) {
                    // Only the j field of the L2_2 value is forwarded.
                    s2.a((first as L2_2).j, second as androidx.compose.runtime.internal.c_2, impl, 0)
                } else {
                    impl.Q()
                }
            }
            // Branch 4 passes BoxCalls.a a modifier chain with three parts: layoutId tags it
            // "indicatorRipple", clip uses the Shape from first, and indication uses the
            // InteractionSource from second with ripple(). Because clip comes before indication in
            // the chain, the ripple is drawn inside the shape's outline.
            4 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val impl = composer as androidx.compose.runtime.r_2
                if (impl.N(changed and 1, parametersChanged)) {
                    androidx.compose.foundation.layout.BoxCalls.a(
                            androidx.compose.ui.draw.DrawModifiers.clip(
                                androidx.compose.ui.layout.LayoutModifiers.layoutId(modifier, "indicatorRipple"),
                                first as androidx.compose.ui.graphics.Shape
                            ).indication(
                            second as androidx.compose.foundation.interaction.InteractionSource,
                            ripple()
                        ),
                        impl,
                        0
                    )
                } else {
                    impl.Q()
                }
            }
            // Branch 5 builds one node whose policy comes from BoxCalls.d with TopStart and false.
            // Its modifier is the bare companion, and the content lambda in first then runs with
            // the BoxScope from second. Apart from the padding and sizing, it follows the same
            // node sequence as branch 2.
            5 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val impl = composer as androidx.compose.runtime.r_2
                if (impl.N(changed and 1, parametersChanged)) {
                    val content = first as androidx.compose.runtime.internal.c_2
                    val scope = second as BoxScope
                    // The passed false and the alignment c_2.a fix the measure policy for this
                    // box. The scope in c is handed to content unchanged.
                    val measurePolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = KeyHashes.fromLong(impl.T)
                    val locals = impl.l()
                    val materialized = androidx.compose.ui.k_2.c(impl, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, impl, measurePolicy)
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, impl, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (impl.S || impl.K() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, impl, materialized)
                    content.invoke(scope, impl, 6)
                    impl.p(true)
                } else {
                    impl.Q()
                }
            }
            // Branch 6 passes the state holder in first and the content lambda in second to
            // NavigationComposeCalls.f with flags 0. The composer goes on as an l_2, and the r_2
            // cast is made only for the skip test.
            6 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                // Work is skipped only when the low two bits equal 2 and impl.z() reports true.
                // Any other value falls through and composes.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                androidx.navigation.compose.NavigationComposeCalls.f(
                    first as StateHolder,
                    second as androidx.compose.runtime.internal.c_2,
                    composer,
                    0
                )
            }
            // Branch 7 casts first to a NavBackStackEntry before the skip test, so a wrong payload
            // throws even on a pass that would be skipped. The destination's content receives both
            // the AnimatedContentScope from second and the entry itself.
            7 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val entry = first as BackStackEntry
                if ((changed and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                // The destination must be a Destination, since its content lambda is what draws the entry. Any
                // other destination type throws ClassCastException here.
                val destination = entry.destination
                (destination as androidx.navigation.compose.ComposeNavigator.Destination).loweredContent.invoke(
                    second as androidx.compose.animation.AnimatedContentScope,
                    entry,
                    composer,
                    0
                )
            }
            // Branch 8 shows the alarm-list app bar for the ScreenState in first. From the
            // AlarmListComponents in second, only settingsProvider is read.
            8 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                AlarmListUi.AlarmListAppBar(
                    first as ScreenState,
                    (second as AlarmListComponents).settingsProvider,
                    composer,
                    0
                )
            }
            // Branch 9 draws one alarm card from the AlarmCardUiState in first, and it uses the
            // AlarmListDependencies in second only for the two callbacks. The node tree is an
            // outer row holding two children. The first is a weighted column with an inner column
            // (days, then a time row of mission, time and optional AM/PM) followed by the optional
            // title. The second is a toggle column with the toggle, a weighted spacer and the menu
            // button.
            9 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                val fillMaxWidth = androidx.compose.foundation.layout.d0_2.c
                // This one spacing value feeds the row modifier, the row arrangement through j.g,
                // and the weighted column's modifier, so editing it changes all three.
                val spacing = 16f
                // The row starts with 16 of start padding, and the mask 14 leaves the other three
                // paddings at their defaults.
                val rowModifier = androidx.compose.foundation.layout.k_2.r(fillMaxWidth, spacing, 0.0f, 0.0f, 0.0f, 14)
                val rowArrangement = androidx.compose.foundation.layout.j.g(spacing)
                // card and dependencies are cast only after the skip test, so a skipped pass never
                // checks their types.
                val card = first as AlarmCardUiState
                val dependencies = second as AlarmListDependencies
                val rowPolicy = androidx.compose.foundation.layout.RowMeasurePolicies.a(
                    rowArrangement,
                    androidx.compose.ui.Alignment.Top,
                    composer,
                    6
                )
                // impl and composer are the same object seen through two types, and the calls
                // below use either name for the one composer.
                val impl = composer as androidx.compose.runtime.r_2
                val rowHashLong = impl.T
                // The 64-bit hash is folded to 32 bits by xoring the high half into the low half.
                // For example, 0x0000000100000002 becomes 1 xor 2 = 3.
                val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocals = impl.l()
                val rowMaterialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                // The setters are kept in locals, together with nodeFactory, so the four later
                // nodes in this card reuse them.
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, rowPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.y_2.G(setLocals, composer, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (impl.S || impl.K() != rowHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.y_2.G(setModifier, composer, rowMaterialized)
                val weight = 1.0
                // The weight is fixed at 1.0, so this precondition passes, and the same check
                // guards the later spacer weight.
                if (!(weight > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The column takes weight 1.0 with fill true, so it absorbs the row width that the
                // toggle column leaves over.
                val columnModifier = androidx.compose.foundation.layout.k_2.p(
                    androidx.compose.foundation.layout.d0_2.c(LayoutWeightElement(1.0f, true), 1.0f),
                    0.0f,
                    spacing,
                    1
                )
                // The 8 is shared by both columns' arrangements, AlarmTime's modifier and the
                // toggle's modifier.
                val smallSpacing = 8f
                val columnArrangement = androidx.compose.foundation.layout.j.g(smallSpacing)
                // start is also used by the inner column's policy below, so both columns align
                // their children the same way.
                val start = androidx.compose.ui.Alignment.Start
                val columnPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(columnArrangement, start, composer, 6)
                // impl.T is read again just before each node's Z, so every node gets the hash
                // taken at its own position rather than the row's hash.
                val columnHashLong = impl.T
                val columnHash = (columnHashLong xor (columnHashLong ushr 32)).toInt()
                val columnLocals = impl.l()
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, columnLocals)
                if (impl.S || impl.K() != columnHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, columnMaterialized)
                // The mask 3 passed with the full-width modifier keeps the inner column wrapping
                // its content height.
                val innerColumnModifier = androidx.compose.foundation.layout.d0_2.p(
                    androidx.compose.foundation.layout.d0_2.d(modifier, 1.0f),
                    3
                )
                val innerColumnPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.g(smallSpacing),
                    start,
                    composer,
                    6
                )
                val innerColumnHashLong = impl.T
                val innerColumnHash = (innerColumnHashLong xor (innerColumnHashLong ushr 32)).toInt()
                val innerColumnLocals = impl.l()
                val innerColumnMaterialized = androidx.compose.ui.k_2.c(composer, innerColumnModifier)
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, innerColumnPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, innerColumnLocals)
                if (impl.S || impl.K() != innerColumnHash) {
                    ComposeOutlines.updateCompositeKeyHash(innerColumnHash, impl, innerColumnHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, innerColumnMaterialized)
                // These three card fields are read once and shared by the days, mission, time and
                // AM/PM calls, so all of them see the same on flag within one pass.
                val dayOfWeeks = card.dayOfWeeks
                val time = card.time
                val alarmOn = card.on
                // The day list is drawn above the time row, inside the inner column.
                AlarmListUi.AlarmDays(dayOfWeeks, alarmOn, null, composer, 0)
                // The time row's modifier is built from the same d0_2 calls and mask as the inner
                // column's modifier.
                val timeRowModifier = androidx.compose.foundation.layout.d0_2.p(
                    androidx.compose.foundation.layout.d0_2.d(modifier, 1.0f),
                    3
                )
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                // Children of the time row are vertically centred, and the 48 flag is passed on to
                // the policy call.
                val timeRowPolicy = androidx.compose.foundation.layout.RowMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.a,
                    centerVertically,
                    composer,
                    48
                )
                val timeRowHashLong = impl.T
                val timeRowHash = (timeRowHashLong xor (timeRowHashLong ushr 32)).toInt()
                val timeRowLocals = impl.l()
                val timeRowMaterialized = androidx.compose.ui.k_2.c(composer, timeRowModifier)
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, timeRowPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, timeRowLocals)
                if (impl.S || impl.K() != timeRowHash) {
                    ComposeOutlines.updateCompositeKeyHash(timeRowHash, impl, timeRowHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, timeRowMaterialized)
                AlarmListUi.AlarmMission(card.mission, alarmOn, null, composer, 0)
                // AlarmTime gets the same mask 14 as the outer row, so its only supplied value is
                // the 8. Its flags are 384.
                AlarmListUi.AlarmTime(
                    time,
                    alarmOn,
                    androidx.compose.foundation.layout.k_2.r(modifier, smallSpacing, 0.0f, 0.0f, 0.0f, 14),
                    composer,
                    384
                )
                impl.W(-270278796)
                // The AM/PM label is drawn only for a 12-hour clock. Its W/p group is emitted
                // either way, so the group structure does not depend on the clock setting.
                if (!DateTimeFormats.is24HourClock()) {
                    AlarmListUi.AlarmAmPm(
                        time,
                        alarmOn,
                        androidx.compose.foundation.layout.k_2.r(modifier, 4f, 10f, 0.0f, 0.0f, 12),
                        composer,
                        0
                    )
                }
                // The closing calls unwind in reverse order of opening. The first closes the AM/PM
                // group, and the next two close the time row and the inner column. Adding or
                // removing a level needs a matching change here.
                impl.p(false)
                impl.p(true)
                impl.p(true)
                // title is a local copy, and card.title itself is never changed.
                var title = card.title
                // A blank title such as "   " is treated as no title, so only a non-blank title
                // produces an AlarmTitle.
                if (title == null || title.isBlank()) {
                    title = null
                }
                // This group is emitted whether or not a title exists, which keeps group positions
                // stable when the title toggles.
                impl.W(2141646419)
                if (title != null) {
                    AlarmListUi.AlarmTitle(title, alarmOn, null, composer, 0)
                }
                impl.p(false)
                // This p(true) belongs to the weighted column. The title therefore sits in that
                // column below the inner column, not inside it.
                impl.p(true)
                // The toggle column wraps its width and fills the full row height.
                val toggleColumnModifier = androidx.compose.foundation.layout.d0_2.c(
                    androidx.compose.foundation.layout.d0_2.r(modifier),
                    1.0f
                )
                val end = androidx.compose.ui.Alignment.End
                // A spacing of 4 separates the toggle from the menu button. The column aligns its
                // children to the end edge.
                val toggleSpacing = 4f
                val toggleColumnPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.g(toggleSpacing),
                    end,
                    composer,
                    54
                )
                val toggleColumnHashLong = impl.T
                val toggleColumnHash = (toggleColumnHashLong xor (toggleColumnHashLong ushr 32)).toInt()
                val toggleColumnLocals = impl.l()
                val toggleColumnMaterialized = androidx.compose.ui.k_2.c(composer, toggleColumnModifier)
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, toggleColumnPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, toggleColumnLocals)
                if (impl.S || impl.K() != toggleColumnHash) {
                    ComposeOutlines.updateCompositeKeyHash(toggleColumnHash, impl, toggleColumnHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, toggleColumnMaterialized)
                // isChecked reads card.on again instead of reusing alarmOn. Both come from the
                // same card in one pass.
                val isChecked = card.on
                // The same W key number is used again for the menu callback block below and in
                // branch 10, and each use is closed by its own p(false) before the component that
                // takes the callback.
                impl.W(-1633490746)
                // Non-short-circuit `or` is used so that both impl.f calls run on every pass. With
                // `||`, a change in dependencies would skip the check on card.
                val checkedInputsChanged = impl.f(dependencies) or impl.f(card)
                var checkedCallback = impl.K()
                if (checkedInputsChanged || checkedCallback === empty) {
                    // The toggle callback captures both dependencies and card, and is rebuilt when
                    // either changes. Tag 23 selects the alarm-card action.
                    checkedCallback = androidx.compose.animation.core.SharedCallback(23, dependencies, card)
                    // g0 is called only when a new callback is built, so when both inputs are
                    // unchanged the stored callback stays as it was.
                    impl.g0(checkedCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = checkedCallback as (Any?) -> Any?
                impl.p(false)
                // The toggle's checked state comes from the card passed in on this pass, not from
                // anything stored here.
                CoreToggle.BasicToggle(
                    isChecked,
                    onCheckedChange,
                    androidx.compose.foundation.layout.k_2.r(modifier, 0.0f, smallSpacing, 12f, 0.0f, 9),
                    false,
                    null,
                    null,
                    composer,
                    384,
                    120
                )
                if (!(weight > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // This weighted spacer pushes the menu button to the bottom of the toggle column.
                androidx.compose.foundation.layout.k_2.d(composer, LayoutWeightElement(1.0f, true))
                impl.W(-1633490746)
                // As with the toggle, both inputs are checked on every pass so that a stale card
                // is never captured.
                val clickInputsChanged = impl.f(dependencies) or impl.f(card)
                var clickCallback = impl.K()
                if (clickInputsChanged || clickCallback === empty) {
                    // The menu callback is built from the same dependencies and card pair, with
                    // variant 1.
                    clickCallback = AlarmListActionLambda(dependencies, card, 1)
                    impl.g0(clickCallback)
                }
                // As with the toggle, the stored object must implement Function0, or this cast
                // throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val onMenuClick = clickCallback as () -> Any?
                impl.p(false)
                // toggleSpacing also appears in the menu button's modifier, so it sets both the
                // column's arrangement spacing and one of the button's values.
                AlarmListUi.AlarmMenuButton(
                    onMenuClick,
                    androidx.compose.foundation.layout.k_2.r(modifier, 0.0f, toggleSpacing, 6f, 0.0f, 9),
                    composer,
                    48
                )
                // These two closings end the toggle column and the outer row. The weighted column
                // was already closed above.
                impl.p(true)
                impl.p(true)
            }
            // Branch 10 is the bedtime counterpart of branch 9, drawn from an AlarmDetailSuccess
            // in first. It has the same outer row and weighted column, but no inner column and no
            // title group: days and the time row sit directly in the weighted column, followed by
            // the badge. The toggle column ends with BedtimeInfo instead of a menu button, so only
            // one callback is remembered.
            10 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                val fillMaxWidth = androidx.compose.foundation.layout.d0_2.c
                val spacing = 16f
                val rowModifier = androidx.compose.foundation.layout.k_2.r(fillMaxWidth, spacing, 0.0f, 0.0f, 0.0f, 14)
                val rowArrangement = androidx.compose.foundation.layout.j.g(spacing)
                val alarmDetailSuccess = first as AlarmDetailSuccess
                val dependencies = second as AlarmListDependencies
                val rowPolicy = androidx.compose.foundation.layout.RowMeasurePolicies.a(
                    rowArrangement,
                    androidx.compose.ui.Alignment.Top,
                    composer,
                    6
                )
                val impl = composer as androidx.compose.runtime.r_2
                val rowHashLong = impl.T
                val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocals = impl.l()
                val rowMaterialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, rowPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.y_2.G(setLocals, composer, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (impl.S || impl.K() != rowHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.y_2.G(setModifier, composer, rowMaterialized)
                val weight = 1.0
                // The sign is computed once and reused by both precondition checks. For a weight
                // of 1.0 it is 1.
                val weightSign = if (weight > 0.0) 1 else if (weight == 0.0) 0 else -1
                // A NaN weight fails both comparisons and gets sign -1, so it would be rejected
                // here just like a negative weight.
                if (weightSign <= 0) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // This is the same weighted-column modifier as in branch 9, built from the same
                // spacing constant.
                val columnModifier = androidx.compose.foundation.layout.k_2.p(
                    androidx.compose.foundation.layout.d0_2.c(LayoutWeightElement(1.0f, true), 1.0f),
                    0.0f,
                    spacing,
                    1
                )
                val smallSpacing = 8f
                val columnPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.g(smallSpacing),
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    6
                )
                val columnHashLong = impl.T
                val columnHash = (columnHashLong xor (columnHashLong ushr 32)).toInt()
                val columnLocals = impl.l()
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, columnLocals)
                if (impl.S || impl.K() != columnHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, columnMaterialized)
                // on is read here and then read again for the toggle and for BedtimeInfo, rather
                // than reusing alarmOn. All three reads come from the same detail object.
                val dayOfWeeks = alarmDetailSuccess.dayOfWeeks
                val time = alarmDetailSuccess.time
                val alarmOn = alarmDetailSuccess.on
                // Bedtime cards mirror the alarm card, with Bedtime* parts and a badge in place of
                // the title.
                AlarmListUi.BedtimeDays(dayOfWeeks, alarmOn, null, composer, 0)
                val timeRowModifier = androidx.compose.foundation.layout.d0_2.p(
                    androidx.compose.foundation.layout.d0_2.d(modifier, 1.0f),
                    3
                )
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val timeRowPolicy = androidx.compose.foundation.layout.RowMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.a,
                    centerVertically,
                    composer,
                    48
                )
                val timeRowHashLong = impl.T
                val timeRowHash = (timeRowHashLong xor (timeRowHashLong ushr 32)).toInt()
                val timeRowLocals = impl.l()
                val timeRowMaterialized = androidx.compose.ui.k_2.c(composer, timeRowModifier)
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, timeRowPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, timeRowLocals)
                if (impl.S || impl.K() != timeRowHash) {
                    ComposeOutlines.updateCompositeKeyHash(timeRowHash, impl, timeRowHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, timeRowMaterialized)
                AlarmListUi.BedtimeMission(alarmDetailSuccess.mission, alarmOn, null, composer, 0)
                AlarmListUi.BedtimeTime(
                    time,
                    alarmOn,
                    androidx.compose.foundation.layout.k_2.r(modifier, smallSpacing, 0.0f, 0.0f, 0.0f, 14),
                    composer,
                    384
                )
                // As in the alarm card, the AM/PM group is always emitted and only its contents
                // depend on the clock setting.
                impl.W(1373138076)
                if (!DateTimeFormats.is24HourClock()) {
                    AlarmListUi.BedtimeAmPm(
                        time,
                        alarmOn,
                        androidx.compose.foundation.layout.k_2.r(modifier, 4f, 10f, 0.0f, 0.0f, 12),
                        composer,
                        0
                    )
                }
                // These two calls end the AM/PM pair and then the time row, in that order.
                impl.p(false)
                impl.p(true)
                // The badge follows the closed time row but still sits inside the inner column.
                AlarmListUi.BedtimeBadge(alarmOn, null, composer, 0)
                // This p(true) matches the weighted column's Z, so the toggle column that follows
                // is that column's sibling inside the outer row.
                impl.p(true)
                val toggleColumnModifier = androidx.compose.foundation.layout.d0_2.c(
                    androidx.compose.foundation.layout.d0_2.r(modifier),
                    1.0f
                )
                val end = androidx.compose.ui.Alignment.End
                // Here the toggle column uses arrangement j.c instead of fixed 4 spacing, and the
                // flag is 48.
                val toggleColumnPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.c,
                    end,
                    composer,
                    48
                )
                val toggleColumnHashLong = impl.T
                val toggleColumnHash = (toggleColumnHashLong xor (toggleColumnHashLong ushr 32)).toInt()
                val toggleColumnLocals = impl.l()
                val toggleColumnMaterialized = androidx.compose.ui.k_2.c(composer, toggleColumnModifier)
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, toggleColumnPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, toggleColumnLocals)
                if (impl.S || impl.K() != toggleColumnHash) {
                    ComposeOutlines.updateCompositeKeyHash(toggleColumnHash, impl, toggleColumnHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, toggleColumnMaterialized)
                val isChecked = alarmDetailSuccess.on
                // This W key is the same one the alarm card uses for its callback blocks. There is
                // only one such block here, because this body has no menu button.
                impl.W(-1633490746)
                val checkedInputsChanged = impl.f(dependencies) or impl.f(alarmDetailSuccess)
                var checkedCallback = impl.K()
                if (checkedInputsChanged || checkedCallback === empty) {
                    // Tag 24 selects the bedtime toggle action. It captures dependencies and
                    // alarmDetailSuccess and is rebuilt when either changes.
                    checkedCallback = androidx.compose.animation.core.SharedCallback(24, dependencies, alarmDetailSuccess)
                    impl.g0(checkedCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = checkedCallback as (Any?) -> Any?
                impl.p(false)
                CoreToggle.BasicToggle(
                    isChecked,
                    onCheckedChange,
                    androidx.compose.foundation.layout.k_2.r(modifier, 0.0f, smallSpacing, 12f, 0.0f, 9),
                    false,
                    null,
                    null,
                    composer,
                    384,
                    120
                )
                if (weightSign <= 0) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // BedtimeInfo comes after this weighted spacer, which places it the way the spacer
                // places the menu button in branch 9.
                androidx.compose.foundation.layout.k_2.d(composer, LayoutWeightElement(1.0f, true))
                // The bedtime info takes the id, the hour and the on flag from the same detail,
                // with 16 end and 20 bottom padding.
                AlarmListUi.BedtimeInfo(
                    alarmDetailSuccess.bedtimeHour,
                    alarmDetailSuccess.bedtimeMinute,
                    alarmDetailSuccess.on,
                    androidx.compose.foundation.layout.k_2.r(modifier, 0.0f, 0.0f, spacing, 20f, 3),
                    composer,
                    0
                )
                // These close the toggle column and the outer row, which were opened in that
                // order.
                impl.p(true)
                impl.p(true)
            }
            // Branch 12 builds branch 11 with the computed popup route in first. When the route is
            // null nothing at all is composed here; otherwise SourceJumpAction receives the route
            // and the navigator's onTabClick.
            11 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                val targetRoute = first as String?
                if (targetRoute != null) {
                    AppNavHost.SourceJumpAction(targetRoute, (second as AppNavigator).onTabClick, composer, 0)
                }
            }
            // Branch 12 lays out the app scaffold around a NavHostController in first and an
            // AppNavigator in second, and both are cast before the skip test. It works out whether
            // the current screen has an initial popup, composes InitialPopupHost if it does, and
            // passes the route on to a branch 11 instance for the container's slot.
            12 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val controller: Controller = first as HostController
                val appNavigator = second as AppNavigator
                if ((changed and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                val impl = composer as androidx.compose.runtime.r_2
                impl.W(1270610634)
                val entryFlow = controller.currentBackStackEntryFlow
                // The current back-stack entry is collected from the flow as state. It starts as
                // null, so the first frame sees no destination.
                val currentEntry = androidx.compose.runtime.y_2.j(entryFlow, null, null, impl, 48, 2)
                    .value as BackStackEntry?
                var destination = currentEntry?.destination
                // A dialog on top counts as the screen below it
                if (destination is FloatingWindow) {
                    // The floating destination is replaced by the one beneath it. That can be null
                    // when there is no previous entry.
                    destination = controller.previousBackStackEntry?.destination
                }
                var popupRoute: String? = if (destination == null) null else destination.route
                // Worked cases: a route listed in initialPopupRoutes on a plain destination is
                // kept. The same route on a NavGraph, a route missing from the list, or a null
                // destination all end with popupRoute set to null.
                if (popupRoute == null || destination is Graph || !AppNavHost.initialPopupRoutes.contains(popupRoute)) {
                    popupRoute = null
                }
                impl.p(false)
                impl.W(1822038067)
                // The W/p group is emitted even when there is no popup, so the structure stays the
                // same on both paths.
                if (popupRoute != null) {
                    // popupRoute itself is not passed to InitialPopupHost; whether it is null only
                    // decides if the host is composed.
                    InitialPopups.InitialPopupHost(null, appNavigator.destination0Action, impl, 0)
                }
                impl.p(false)
                // All four insets are zero, and this WindowInsets value goes to the container
                // unchanged.
                val insets = androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)
                // The scaffold container color is read from the current color scheme rather than
                // fixed.
                val containerColor = androidx.compose.material3.ColorSchemeValues.p(impl.j(androidx.compose.material3.ColorSchemeBridge.a))
                // A new MergedComposableLambda(11, ...) is built on every pass, so the latest
                // popupRoute reaches branch 11. Both slot lambdas go through
                // rememberComposableLambda with their own fixed keys, and the second receives the
                // controller and navigator through ComposeContentLambda.
                CoreUi.container(
                    null,
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-2102143084, MergedComposableLambda(11, popupRoute, appNavigator), impl),
                    null,
                    null,
                    0,
                    containerColor,
                    0L,
                    insets,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        -796594082,
                        ComposeContentLambda(3, controller, appNavigator),
                        impl
                    ),
                    impl,
                    805306752,
                    187
                )
            }
            // Branch 13 starts the app root with the controller and with the MainActivity's
            // analytics, consentManager and current intent. The intent may be null, but
            // intentState must be an O0_2 holder or the cast throws.
            13 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                val controller = first as HostController
                val mainActivity = second as MainActivity
                val analyticsClient = mainActivity.analytics
                val consentManager = mainActivity.consentManager
                // The intent is read from the activity's state holder on every pass, so a new
                // intent reaches this call.
                M0_2.a(
                    controller,
                    analyticsClient,
                    consentManager,
                    (mainActivity.intentState as O0_2).value as Intent?,
                    composer,
                    0
                )
            }
            // Branch 14 reads the actions out of the holder in second at call time, so a newer
            // DiaryListActions placed in that holder is used on the next pass. first must be the
            // DiaryListState.
            14 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                DiaryListScreen.bottomSheetContent(
                    first as DiaryListState,
                    (second as ValueHolder).value as DiaryListActions,
                    null,
                    composer,
                    0
                )
            }
            else -> {
                // Every a other than 0 to 14, negative values included, lands here. first must be
                // DiaryListActions and second DiaryListState; the actions are cast before the skip
                // test and the state only after it.
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val settings = first as DiaryListActions
                if ((changed and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                // The mask 3 passed to d0_2.q keeps the clickable row sized to its content.
                val sizeModifier = androidx.compose.foundation.layout.d0_2.q(modifier, 3)
                val impl = composer as androidx.compose.runtime.r_2
                impl.W(1849434622)
                // The interaction source is reused when impl.K gives back a stored value, and a
                // new one is made through createRememberedInteractionSource only when it returns
                // Empty. On either path the result must be an m_2, or the cast throws.
                val rememberedSource = impl.K()
                val interactionSource = (
                    if (rememberedSource === empty) {
                        ComposeOutlines.createRememberedInteractionSource(impl)
                    } else {
                        rememberedSource
                    }
                    ) as androidx.compose.foundation.interaction.m_2
                impl.p(false)
                impl.W(5004770)
                val settingsChanged = impl.f(settings)
                var clickCallback = impl.K()
                // The click callback is rebuilt only when settings changes or the slot is empty.
                // Tag 24 selects the ClickAction variant.
                if (settingsChanged || clickCallback === empty) {
                    clickCallback = ClickAction(settings, 24)
                    impl.g0(clickCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickCallback as () -> Any?
                impl.p(false)
                // The row node below takes clickableModifier as its modifier, so this click setup
                // covers both the title and the icon.
                val clickableModifier = androidx.compose.foundation.FoundationCalls.clickable(
                    sizeModifier,
                    interactionSource,
                    null,
                    false,
                    null,
                    onClick,
                    28
                )
                // Children are spaced 6 apart and grouped by the alignment c_2.n.
                val arrangement = androidx.compose.foundation.layout.j.h(6f, androidx.compose.ui.Alignment.CenterHorizontally)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                // monthState is cast only here, after the skip test and after the callback has
                // been resolved.
                val monthState = second as DiaryListState
                val rowPolicy = androidx.compose.foundation.layout.RowMeasurePolicies.a(arrangement, centerVertically, impl, 54)
                val rowHashLong = impl.T
                val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocals = impl.l()
                val rowMaterialized = androidx.compose.ui.k_2.c(impl, clickableModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.Z()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, impl, rowPolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, impl, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (impl.S || impl.K() != rowHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, impl, rowMaterialized)
                // month.lastDay is the date that gets formatted. The fallback pattern prints only
                // the month name and year, so the choice of day within the month does not change
                // the text there.
                val month = monthState.yearMonth
                val monthTitle: String
                // On API 24 and above, ICU formatting with the locale's month-year pattern is
                // used. Older devices fall back to the fixed pattern "MMMM, yyyy".
                if (Build.VERSION.SDK_INT >= 24) {
                    monthTitle = IcuDateFormats.format(
                        IcuDateFormats.monthYearFormat(Locale.getDefault()),
                        DateConversions.toJavaDate(month.lastDay)
                    )
                } else {
                    // A new SimpleDateFormat is created on each pass with the current default
                    // locale, so a locale change shows up on the next pass.
                    monthTitle = SimpleDateFormat("MMMM, yyyy", Locale.getDefault())
                        .format(DateConversions.toJavaDate(month.lastDay))
                }
                // The title's text style is the i field of the L2_2 read through impl.j(N2.a),
                // while branch 3 reads the j field of the same type.
                CoreUi.text(
                    monthTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (impl.j(N2.a) as L2_2).i, false, impl, 0, 0, 196606
                )
                // The icon's modifier starts with a 90-degree rotation and then passes 16 to
                // d0_2.j. The flags 48 and 12 are passed on as they are.
                CoreIcon.ExtraSmallIcon(
                    org.slf4j.helpers.i_2.A(2131231097, impl, 6),
                    androidx.compose.foundation.layout.d0_2.j(androidx.compose.ui.draw.DrawModifiers.rotate(90.0f), 16f),
                    0L,
                    impl,
                    48,
                    12
                )
                // This closes the clickable row opened above, after the title and the icon.
                impl.p(true)
            }
        }
        // Callers get Unit on both the skipped and the composed paths, so the return value says
        // nothing about whether anything was drawn.
        return Unit
    }
}
