/*
 * Holds fifteen composable bodies in one two-argument function object and picks the body from the
 * integer kind fixed at construction. Each body reads its inputs from the two captured values,
 * first and second. Every call receives the composer and a packed flags integer. Most bodies
 * either stop early when the flags and the composer allow a skip, or forward the captured values
 * to another composable. The larger bodies build rows, columns and boxes inline: they open a node,
 * write its measure policy, local map, key hash and modifier, compose the children, then close
 * each node in reverse order. Remembered callbacks live in the composer's slots in call order, so
 * the sequence of groups and slot reads in each body must stay the same from one composition to
 * the next.
 */
package app.ads.compose

import app.ads.NativeAdView2
import ad.compose.AdViewLocals
import app.nativead.compose.ContentLambda
import adcontent.NativeAdContentLambda
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.DefaultRowScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.runtime.V_2
import androidx.compose.runtime.W0_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.layout.T_2
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.text.N_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import app.actions.ActionDispatchLambda
import app.nativead.compose.NativeAdViews
import app.ui.util.ComposeUtils
import calendar.WeekDays
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syrorel.shakeit.core.admob.NativeAdSome
import com.syrorel.shakeit.core.admob.NativeAdSuccess
import com.syrorel.shakeit.v7.compose.theme.ThemeColor
import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmModeState
import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmTitleSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.DayOfWeekState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmAppBarState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActions
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmOptionCallback
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmTextCallback
import com.syrorel.shakeit.v8.feature.editdiary.main.DiaryCalendarState
import com.syrorel.shakeit.v8.feature.editdiary.main.DiaryUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepListListener
import com.syrorel.shakeit.v8.feature.sleep.main.SleepListViewModel
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.IconDimensions
import com.torrovan.core.ui.IconsKt
import com.torrovan.core.ui.SwitchXComposables
import com.torrovan.core.ui.TextFieldColors
import com.torrovan.core.ui.TextFields
import components.Composables
import java.util.Locale
import kotlinx.datetime.DayOfWeek
import loading.Loaded
import navstack.StackEntry
import options.OptionButtons
import preconditions.Preconditions
import theme.ThemeComposables
import util.Hashes

/**
 * Composable lambda whose body is selected by [kind]; [first] and [second] are the captured values.
 */
class ComposeLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Dispatches on kind to one of fifteen bodies. o is the composer and o2 the packed change
     * flags. Every branch returns Unit, and an unknown kind falls through to the native ad body.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        // Every modifier chain below starts from this empty modifier and appends elements to it,
        // so the order of the calls decides the order in which the elements apply.
        val baseModifier = androidx.compose.ui.Modifier.Companion
        // Only kind 12 assigns this, from the captured locale. Because it is declared at function
        // scope, it stays null for every other kind and for kind 12 when the locale is null.
        var languageName: String? = null
        // This is the composer's marker for a slot that holds nothing yet. Each
        // remembered-callback check compares the slot value to it by identity to spot the first
        // composition.
        val empty: V_2 = androidx.compose.runtime.Composer.Empty
        // The kind is fixed for each instance, so an instance always runs the same body. Any value
        // outside 0 to 13, including a negative one, goes to the else branch.
        when (kind) {
            0 -> {
                // The first argument must be the composer. Any other object fails this cast with
                // ClassCastException before anything is composed.
                val composer = o as androidx.compose.runtime.l_2
                // Skip when the inputs are unchanged and the composer allows skipping
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    // Skipping also needs the composer's consent. If it refuses, the full body
                    // runs even though the flags said nothing changed.
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val fillWidth = d0_2.d(baseModifier, 1.0f)
                // The value 8 feeds both the padding call and the row arrangement below, so
                // changing it changes both together.
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.k_2.o(fillWidth, 16f, spacing)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val arrangement = androidx.compose.foundation.layout.j.g(spacing)
                // These casts fix the order of the captured values: first must be the sleep-list
                // view model and second the listener. If they are swapped, ClassCastException is
                // thrown here.
                val viewModel = first as SleepListViewModel
                val listener = second as SleepListListener
                val rowPolicy: a0_2 = RowMeasurePolicies.a(arrangement, centerVertically, composer, 54)
                val composerImpl = composer as androidx.compose.runtime.r_2
                // The key is read before Z() opens the row node. The hash therefore reflects the
                // row's own position in the composition, not anything inside it.
                val key = composerImpl.T
                // Folds the 64-bit key into an Int by xoring its high half into its low half. For
                // example, a key of 0x0000000100000002 gives 3.
                val hash = (key xor (key ushr 32)).toInt()
                // The local map is also read before the node opens and is written onto the node
                // below, so the node sees the locals that are in effect at this point.
                val localMap: l0_2 = composerImpl.l()
                // The row modifier is resolved against the composer before the node starts and is
                // applied last in the write sequence that follows.
                val rowModifier = androidx.compose.ui.k_2.c(composer, padded)
                val constructor = androidx.compose.ui.node.g_2.b
                // Every layout node follows the same order: start the node, create or reuse it,
                // set the measure policy, set the local map, set the key hash, then set the
                // modifier. Each node must later be closed with p(true).
                composerImpl.Z()
                // S is true while inserting. Only then is a new node built from the constructor.
                // Otherwise the existing node is reused through j0.
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                y_2.G(setLocalMap, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // The key hash is written only on insert or when the stored value differs from the
                // one just computed. This avoids rewriting an unchanged node.
                if (composerImpl.S || composerImpl.K() != hash) {
                    ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, composer, rowModifier)
                // The icon box size comes from the size field of the icon dimensions read from a
                // composition local. A different provided value resizes the box without any change
                // here.
                val iconModifier = d0_2.j(
                    baseModifier,
                    (composerImpl.j(IconsKt.localIconDimensions) as IconDimensions).size
                )
                val colorSchemeLocal: W0_2 = androidx.compose.material3.ColorSchemeBridge.a
                val themeComposer = composer as androidx.compose.runtime.r_2
                // The box background color and shape are both read from theme composition locals,
                // so they follow the provided theme rather than fixed values.
                val boxModifier = androidx.compose.foundation.FoundationCalls.background(
                    iconModifier,
                    (themeComposer.j(colorSchemeLocal) as androidx.compose.material3.ColorSchemeValues).h,
                    (themeComposer.j(LocalShapesBridge.a) as E1_2).b
                )
                // The icon box centers its content. Its key hash and local map are read after the
                // row has opened, so they describe the box's nested position inside the row.
                val boxPolicy: T_2 = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.Center, false)
                val boxKey = composerImpl.T
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocalMap: l0_2 = composerImpl.l()
                val boxNodeModifier = androidx.compose.ui.k_2.c(composer, boxModifier)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                y_2.G(setMeasurePolicy, composer, boxPolicy)
                y_2.G(setLocalMap, composer, boxLocalMap)
                if (composerImpl.S || composerImpl.K() != boxHash) {
                    ComposeUtils.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                }
                y_2.G(setModifier, composer, boxNodeModifier)
                // The icon is the only child of the box and is drawn with a null content
                // description.
                IconsKt.icon(org.slf4j.helpers.i_2.A(2131231147, composer, 6), null, 0L, composer, 0, 14)
                // Closes the icon box opened above. Without this, the text and switch that follow
                // would become children of the box instead of siblings in the row.
                composerImpl.p(true)
                // The weight is the literal 1.0, so this check can never throw. It repeats the
                // rule that layout weights must be greater than zero.
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The label carries weight 1 with fill enabled, so it takes the width left over
                // after the icon box and the switch. A long label then shrinks instead of pushing
                // the switch out of the row.
                val element = LayoutWeightElement(1.0f, true)
                // The label is a string resource looked up during composition. The other text
                // parameters are left at their default arguments.
                AppText.StyledText(
                    StringResourceCalls.C(composer, 2131952205), element, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, false,
                    composer, 0, 0, 262140
                )
                // The switch state is read from the view model on each composition. This body
                // never changes it; changes are reported only through the cached callback.
                val isOn = viewModel.isOn
                // Opens a group around the remembered callback. The p(false) below closes it.
                composerImpl.W(5004770)
                val changed = composerImpl.f(listener)
                var callback = composerImpl.K()
                // The callback is rebuilt only when the listener changed or nothing has been
                // stored yet. Otherwise the stored instance is reused, so the switch keeps
                // receiving the same lambda.
                if (changed || callback === empty) {
                    callback = ComposeCallback(listener, 0)
                    composerImpl.g0(callback)
                }
                // This unchecked cast works because, within this group, the slot only ever holds a
                // value stored by g0 just above.
                val onCheckedChange = callback as (Any?) -> Unit
                composerImpl.p(false)
                // The switch is the last child of the row and comes after the label only because
                // it is called after it.
                SwitchXComposables.switchX(isOn, onCheckedChange, null, false, null, null, composer, 0, 124)
                // Closes the row node.
                composerImpl.p(true)
                return Unit
            }

            1 -> {
                // Unlike kind 6, this body provides the app's own ad view type through
                // AdViewLocals and wraps the content with ContentLambda variant 0.
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // Provides first as the local ad view value, then composes the wrapped content
                // inside that scope. The fixed integer is the group key of the wrapped lambda and
                // should stay stable between builds.
                y_2.a(
                    AdViewLocals.localAdView.a(first as NativeAdView2),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        -256297865,
                        ContentLambda(second as androidx.compose.runtime.internal.c_2, 0), composer
                    ),
                    composer, 56
                )
                return Unit
            }

            // Kind 2 forwards the captured scope object to the captured content lambda and passes
            // 0 as that lambda's flags, instead of passing on the flags it received.
            2 -> {
                val composer = o as androidx.compose.runtime.l_2
                val flags = (o2 as Number).toInt()
                // shouldCompose is false only when the low two bits equal 2. For example, flags 6
                // give 6 and 3 = 2, so the result is false, while flags 3 give true.
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                // N decides whether to compose, given bit 0 of the flags and whether the flags
                // report a change. When it returns false, the branch only skips the group.
                if (composerImpl.N(flags and 1, shouldCompose)) {
                    (first as androidx.compose.runtime.internal.c_2)
                        .invoke(second as androidx.compose.foundation.layout.v_2, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }

            3 -> {
                val composer = o as androidx.compose.runtime.l_2
                val flags = (o2 as Number).toInt()
                // first must be a String, because it serves both as the remember key and as the
                // input to the semantics builder below.
                val text = first as String
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.N(flags and 1, shouldCompose)) {
                    val changed = composerImpl.f(text)
                    var properties = composerImpl.K()
                    // The semantics lambda is cached per text. A new lambda is created only when
                    // the text changes or no value is stored yet.
                    if (changed || properties === empty) {
                        properties = androidx.compose.material3.internal.o_2(text, 1)
                        composerImpl.g0(properties)
                    }
                    val semantics = properties as (Any?) -> Unit
                    // The first argument, false, is mergeDescendants. The text's semantics are
                    // therefore attached to this box alone, and its children's semantics are not
                    // merged into it.
                    val element = AppendedSemanticsElement(false, semantics)
                    val content = second as androidx.compose.runtime.internal.c_2
                    // The content is stacked from the top-start corner of the box.
                    val boxPolicy: T_2 = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                    // This body folds the key through Hashes.hashLong, where the other bodies
                    // write the xor fold inline.
                    val hash = Hashes.hashLong(composerImpl.T)
                    val localMap: l0_2 = composerImpl.l()
                    val nodeModifier = androidx.compose.ui.k_2.c(composerImpl, element)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.j0()
                    }
                    y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, boxPolicy)
                    y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.S || composerImpl.K() != hash) {
                        ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                    }
                    y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, nodeModifier)
                    // Runs the captured content inside the box. The true argument goes with
                    // closing the node, which is why no p(true) follows here.
                    ComposeUtils.invokeContent(0, content, composerImpl, true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }

            // Kind 4 hands both captured strings to a calendar composable. Both must be String, or
            // the casts throw ClassCastException before anything is composed.
            4 -> {
                val composer = o as androidx.compose.runtime.l_2
                val flags = (o2 as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.N(flags and 1, shouldCompose)) {
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.L(first as String, second as String, composerImpl)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }

            // Kind 5 takes a function stored on the first captured object and calls it with the
            // captured stack entry, passing 0 as its flags.
            5 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                (first as androidx.navigation.compose.n_2).g.invoke(second as StackEntry, composer, 0)
                return Unit
            }

            // Kind 6 uses the same skip check as kinds 0 and 1 before providing the ad view.
            6 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // Same as kind 1, but this provides a platform NativeAdView through a different
                // local and uses ContentLambda variant 3.
                y_2.a(
                    NativeAdViews.localNativeAdView.a(first as NativeAdView),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        1734570000,
                        ContentLambda(second as androidx.compose.runtime.internal.c_2, 3), composer
                    ),
                    composer, 56
                )
                return Unit
            }

            // Kind 7 draws the edit-alarm app bar. Of the actions object, only its listener field
            // is passed on.
            7 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // The call receives the app bar state first, the listener second, and the composer
                // with flags 0 after them.
                io.reactivex.internal.observers.d_2.f(
                    first as EditAlarmAppBarState,
                    (second as EditAlarmUiActions).listener, composer, 0
                )
                return Unit
            }

            // Kind 8 builds a column that holds a title above a row with one radio button for each
            // weekday returned by WeekDays.ordered.
            8 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val fillMax: FillElement = d0_2.c
                val padding = 16f
                // The column's padding call receives 16 as its first value and 24 as its second.
                // The 16 is reused below as the row's padding and its child spacing.
                val columnModifier = androidx.compose.foundation.layout.k_2.o(fillMax, padding, 24f)
                val state = first as DayOfWeekState
                val listener = second as EditAlarmUiActionListener
                val columnPolicy = ColumnMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.c,
                    androidx.compose.ui.Alignment.Start, composer, 0
                )
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                val hash = (key xor (key ushr 32)).toInt()
                val localMap: l0_2 = composerImpl.l()
                val columnNodeModifier = androidx.compose.ui.k_2.c(composer, columnModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                y_2.G(setLocalMap, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.S || composerImpl.K() != hash) {
                    ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, composer, columnNodeModifier)
                val title = StringResourceCalls.C(composer, 2131951669)
                val modifierBase = androidx.compose.ui.Modifier.Companion
                // The same pair of size calls is used for the titles in kinds 8, 9 and 10, so
                // those titles are sized the same way.
                val titleModifier = d0_2.p(d0_2.d(modifierBase, 1.0f), 3)
                val typographyLocal: W0_2 = N2.a
                // The title style is read from the typography composition local. The flags value
                // 48 is passed along with the title's modifier argument.
                AppText.StyledText(
                    title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((composer as androidx.compose.runtime.r_2).j(typographyLocal) as L2_2).j, false, composer, 48, 0, 196604
                )
                // P appends the shared fill element after the padding call, so the padding applies
                // before the fill.
                val rowModifier = androidx.compose.foundation.layout.k_2.r(modifierBase, 0.0f, padding, 0.0f, 0.0f, 13)
                    .P(fillMax)
                // The value passed as the row arrangement is the same 16 used for the padding
                // above.
                val rowPolicy: a0_2 = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.g(padding), androidx.compose.ui.Alignment.Top, composer, 6)
                val rowKey = composerImpl.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocalMap: l0_2 = composerImpl.l()
                val rowNodeModifier = androidx.compose.ui.k_2.c(composer, rowModifier)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                y_2.G(setMeasurePolicy, composer, rowPolicy)
                y_2.G(setLocalMap, composer, rowLocalMap)
                if (composerImpl.S || composerImpl.K() != rowHash) {
                    ComposeUtils.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                }
                y_2.G(setModifier, composer, rowNodeModifier)
                // This group encloses the whole weekday loop. It is closed by the first p(false)
                // after the loop.
                composerImpl.W(-401797264)
                // The weekday order comes from WeekDays.ordered, not from DayOfWeek.entries
                // directly. The buttons therefore follow whatever order that helper returns.
                val days = WeekDays.ordered(DayOfWeek.entries)
                // The size is read once and the loop walks the list by index. With seven days,
                // index runs from 0 to 6, and each pass opens and closes exactly one group.
                val size = days.size
                var index = 0
                while (index < size) {
                    val item = days[index]
                    index++
                    val week = item as DayOfWeek
                    // A day that is not in selectedDays is drawn unselected. Duplicates in the set
                    // are impossible, so each button reflects one membership test.
                    val contains = state.selectedDays.contains(week)
                    // Opens a group for each day so that the remembered callbacks line up by
                    // position inside the loop.
                    composerImpl.W(-1633490746)
                    // The per-day callback is keyed on both the listener and the day's ordinal.
                    // Each button keeps its own cached action, which is rebuilt only when one of
                    // these changes.
                    val changed = composerImpl.f(listener) or composerImpl.d(week.ordinal)
                    var callback = composerImpl.K()
                    if (changed || callback === empty) {
                        callback = ActionDispatchLambda(25, listener, week)
                        composerImpl.g0(callback)
                    }
                    val onClick = callback as (Any?) -> Unit
                    // The per-day group is closed before the button is composed, so only the
                    // remembered callback lives inside it.
                    composerImpl.p(false)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Every button carries weight 1 with fill enabled, so the buttons split the
                    // row width equally after the spacing between them.
                    Composables.CustomRadioButton(week, contains, onClick, LayoutWeightElement(1.0f, true), composer, 0)
                }
                // Closes, in order, the loop group, the row node and the column node. Removing any
                // one of these calls would unbalance the composer.
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(true)
                return Unit
            }

            // Kind 9 builds a box that holds the alarm-title text field. The field shows the
            // state's title and reports edits through a cached callback.
            9 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val boxModifier = androidx.compose.foundation.layout.k_2.p(
                    d0_2.c(d0_2.d(baseModifier, 1.0f), 1.0f),
                    16f, 0.0f, 2
                )
                // With CenterStart, the field is centered vertically and placed against the start
                // edge of the box.
                val center = androidx.compose.ui.Alignment.CenterStart
                val state = first as AlarmTitleSuccessState
                val listener = second as EditAlarmUiActionListener
                val boxPolicy: T_2 = androidx.compose.foundation.layout.BoxCalls.d(center, false)
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                val hash = (key xor (key ushr 32)).toInt()
                val localMap: l0_2 = composerImpl.l()
                val nodeModifier = androidx.compose.ui.k_2.c(composer, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.S || composerImpl.K() != hash) {
                    ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, nodeModifier)
                // The text shown is read from the state on each composition. The field does not
                // store edits itself; they reach the listener through onValueChange.
                val title = state.title
                val fieldModifier = d0_2.p(d0_2.d(baseModifier, 1.0f), 3)
                val typographyLocal: W0_2 = N2.a
                val themeComposer = composer as androidx.compose.runtime.r_2
                // The field's text style is read from the typography composition local.
                val textStyle: N_2 = (themeComposer.j(typographyLocal) as L2_2).k
                val placeholder = StringResourceCalls.C(composer, 2131951661)
                val colorSchemeLocal: W0_2 = androidx.compose.material3.ColorSchemeBridge.a
                // The field colors are built from two color-scheme entries, read through the same
                // composition local.
                val colors = TextFieldColors(
                    (themeComposer.j(colorSchemeLocal) as androidx.compose.material3.ColorSchemeValues).q,
                    (themeComposer.j(colorSchemeLocal) as androidx.compose.material3.ColorSchemeValues).s
                )
                // The group key 5004770 is reused for each single-listener remembered callback.
                // Every call is balanced by the p(false) that follows it.
                composerImpl.W(5004770)
                val changed = composerImpl.f(listener)
                var callback = composerImpl.K()
                if (changed || callback === empty) {
                    callback = EditAlarmTextCallback(listener, 2)
                    composerImpl.g0(callback)
                }
                val onValueChange = callback as (Any?) -> Unit
                composerImpl.p(false)
                // The placeholder string and the colors are passed near the end of the argument
                // list. The two trailing integers are the flags passed with this call.
                TextFields.textField(
                    title, onValueChange, fieldModifier, false, textStyle, null, null, true, 0, 0, null, null, null, null,
                    placeholder, colors, composer, 100663680, 32472
                )
                // Closes the box node that holds the field.
                composerImpl.p(true)
                return Unit
            }

            // Kind 10 builds a column with a title above a row of three option buttons. The button
            // whose index matches the state's mode is selected.
            10 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val columnModifier = androidx.compose.foundation.layout.k_2.p(d0_2.c, 16f, 0.0f, 2)
                val arrangement = androidx.compose.foundation.layout.j.e
                // first must be the alarm mode state and second the listener, in that order.
                val state = first as AlarmModeState
                val listener = second as EditAlarmUiActionListener
                val columnPolicy = ColumnMeasurePolicies.a(arrangement, androidx.compose.ui.Alignment.Start, composer, 6)
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                val hash = (key xor (key ushr 32)).toInt()
                val localMap: l0_2 = composerImpl.l()
                val columnNodeModifier = androidx.compose.ui.k_2.c(composer, columnModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                y_2.G(setLocalMap, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.S || composerImpl.K() != hash) {
                    ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, composer, columnNodeModifier)
                val title = StringResourceCalls.C(composer, 2131951664)
                val modifierBase = androidx.compose.ui.Modifier.Companion
                val titleModifier = d0_2.p(d0_2.d(modifierBase, 1.0f), 3)
                val typographyLocal: W0_2 = N2.a
                AppText.StyledText(
                    title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((composer as androidx.compose.runtime.r_2).j(typographyLocal) as L2_2).j, false, composer, 48, 0, 196604
                )
                // The option row gets a padding call with 12 as its second value, then a
                // full-width size call, then the same size call with 3 that the titles use.
                val rowModifier = d0_2.p(
                    d0_2.d(
                        androidx.compose.foundation.layout.k_2.r(modifierBase, 0.0f, 12f, 0.0f, 0.0f, 13), 1.0f
                    ), 3
                )
                val rowPolicy: a0_2 = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, androidx.compose.ui.Alignment.Top, composer, 0)
                val rowKey = composerImpl.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocalMap: l0_2 = composerImpl.l()
                val rowNodeModifier = androidx.compose.ui.k_2.c(composer, rowModifier)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                y_2.G(setMeasurePolicy, composer, rowPolicy)
                y_2.G(setLocalMap, composer, rowLocalMap)
                if (composerImpl.S || composerImpl.K() != rowHash) {
                    ComposeUtils.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                }
                y_2.G(setModifier, composer, rowNodeModifier)
                val mode = state.mode
                // Modes 1, 2 and 3 map to the three option buttons. Any other mode value leaves
                // all three unselected.
                val firstSelected = mode == 1
                // The three buttons reuse group key 5004770. Each group is opened and closed
                // before the next one, so the three cached callbacks sit in separate slots in call
                // order.
                composerImpl.W(5004770)
                val firstChanged = composerImpl.f(listener)
                var firstCallback = composerImpl.K()
                if (firstChanged || firstCallback === empty) {
                    // The option callback variant number is 0, 1 or 2, one for each button, so
                    // each button reports a different choice to the same listener.
                    firstCallback = EditAlarmOptionCallback(listener, 0)
                    composerImpl.g0(firstCallback)
                }
                val onFirstClick = firstCallback as (Any?) -> Unit
                composerImpl.p(false)
                val rowScope: DefaultRowScope = DefaultRowScope.a
                // The button receives its selected flag, two drawable resources, its index 1 and
                // its click callback. The second and third buttons pass indices 2 and 3.
                OptionButtons.optionButton(firstSelected, 2131231123, 2131231124, 1, onFirstClick, rowScope.a(modifierBase), composer, 3504)
                val spacerWidth = 25f
                // Places a fixed 25-unit spacer between option buttons. No spacer follows the
                // third button.
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.n(modifierBase, spacerWidth))
                // For example, mode 2 makes only this second button selected, and the first and
                // third are drawn unselected.
                val secondSelected = mode == 2
                composerImpl.W(5004770)
                val secondChanged = composerImpl.f(listener)
                var secondCallback = composerImpl.K()
                if (secondChanged || secondCallback === empty) {
                    secondCallback = EditAlarmOptionCallback(listener, 1)
                    composerImpl.g0(secondCallback)
                }
                val onSecondClick = secondCallback as (Any?) -> Unit
                composerImpl.p(false)
                OptionButtons.optionButton(secondSelected, 2131231125, 2131231126, 2, onSecondClick, rowScope.a(modifierBase), composer, 3504)
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.n(modifierBase, spacerWidth))
                val thirdSelected = mode == 3
                composerImpl.W(5004770)
                val thirdChanged = composerImpl.f(listener)
                var thirdCallback = composerImpl.K()
                if (thirdChanged || thirdCallback === empty) {
                    thirdCallback = EditAlarmOptionCallback(listener, 2)
                    composerImpl.g0(thirdCallback)
                }
                val onThirdClick = thirdCallback as (Any?) -> Unit
                composerImpl.p(false)
                OptionButtons.optionButton(thirdSelected, 2131231127, 2131231128, 3, onThirdClick, rowScope.a(modifierBase), composer, 3504)
                // Closes the option row, then the outer column.
                composerImpl.p(true)
                composerImpl.p(true)
                return Unit
            }

            // Kind 11 shows the diary calendar for the given calendar state and the loaded diary
            // UI state.
            11 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // second must be a Loaded wrapper whose value is a DiaryUiState. Any other
                // wrapper, or any other value inside it, throws at the cast.
                Composables.MyCalendar(
                    first as DiaryCalendarState,
                    (second as Loaded).value as DiaryUiState, null, composer, 0
                )
                return Unit
            }

            // Kind 12 builds a row with a language icon and a label. The label is the locale's
            // display language, or a fallback string when there is no locale.
            12 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // The caller's modifier comes first, and the fill is added after it.
                val rowModifier = (first as androidx.compose.ui.q_2).P(d0_2.c)
                val start = androidx.compose.foundation.layout.j.a
                // The arrangement passes 8 as the spacing together with horizontal centering. The
                // children are also centered vertically.
                val arrangement = androidx.compose.foundation.layout.j.h(8f, androidx.compose.ui.Alignment.CenterHorizontally)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                // The nullable cast accepts null, which kind 12 treats as having no locale.
                val locale = second as Locale?
                val rowPolicy: a0_2 = RowMeasurePolicies.a(arrangement, centerVertically, composer, 54)
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                val hash = (key xor (key ushr 32)).toInt()
                val localMap: l0_2 = composerImpl.l()
                val nodeModifier = androidx.compose.ui.k_2.c(composer, rowModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.S || composerImpl.K() != hash) {
                    ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, nodeModifier)
                // The icon resource depends on whether a locale is present. A null locale selects
                // the alternate icon.
                IconsKt.smallIcon(
                    org.slf4j.helpers.i_2.A(if (locale == null) 2131231118 else 2131231129, composer, 0),
                    null, 0L, composer, 0, 14
                )
                // languageName stays null when there is no locale. The string resource below is
                // then used as the label.
                if (locale != null) {
                    languageName = locale.displayLanguage
                }
                // Wraps the fallback string lookup in its own group, closed right after.
                composerImpl.W(1322488215)
                // displayLanguage is given in the default locale. For example, a German locale
                // read under an English default produces "German".
                val label = languageName ?: StringResourceCalls.C(composer, 2131951683)
                composerImpl.p(false)
                val typographyLocal: W0_2 = N2.a
                AppText.StyledText(
                    label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ((composer as androidx.compose.runtime.r_2).j(typographyLocal) as L2_2).k, false, composer, 0, 3120, 186366
                )
                // Closes the row that holds the icon and the label.
                composerImpl.p(true)
                return Unit
            }

            // Kind 13 wraps the captured content in the theme palette composable for the given
            // theme color.
            13 -> {
                val composer = o as androidx.compose.runtime.l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                ThemeComposables.AdColorPaletteMain(
                    first as ThemeColor,
                    second as androidx.compose.runtime.internal.c_2, composer, 0, 0
                )
                return Unit
            }

            else -> {
                val composer = o as androidx.compose.runtime.l_2
                val flags = (o2 as Number).toInt()
                // This cast runs before the skip check, so a first value that is not a
                // NativeAdSome throws even on a call that would otherwise be skipped.
                val adState = first as NativeAdSome
                if ((flags and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // The cast requires the ad state to be NativeAdSuccess. Any other NativeAdSome
                // subtype throws here, after the skip check has passed.
                val nativeAd: NativeAd = (adState as NativeAdSuccess).nativeAd
                // The caller's modifier comes first, and the padding call below is appended after
                // it.
                val modifier = second as androidx.compose.ui.q_2
                val padding = 20f
                // The padding call receives 20 as its first three values and 0 as the fourth.
                NativeAdViews.nativeAdContainer(
                    nativeAd,
                    androidx.compose.foundation.layout.k_2.r(modifier, padding, padding, padding, 0.0f, 8),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1467271847, NativeAdContentLambda(adState), composer),
                    composer, 384
                )
                return Unit
            }
        }
    }
}
