/*
 * Packs several composable bodies into one three-argument function, picking the body by kind and
 * reading its captured value from target. Kinds 0 and 1 take a modifier, a composer and a changed
 * int, and return a remembered modifier wrapper that is rebuilt only when target changes. Kinds 2,
 * 3, 6 and the default take a NavBackStackEntry, and kinds 4 and 5 take a LazyItemScope; these
 * render content built from target and return Unit. The caller must pair each kind with a target
 * and arguments of the types that branch casts to.
 */
package androidx.compose.foundation.layout

import com.syrorel.shakeit.core.adrop.AdropOption
import androidx.navigation.NavBackStackEntry
import com.syrorel.shakeit.core.adrop.AdropSome
import com.syrorel.shakeit.feature.alarmlist.AlarmListComponents
import com.syrorel.shakeit.feature.alarmlist.presentation.NoAdStatus as AlarmListEmpty
import com.syrorel.shakeit.feature.alarmlist.ui.AdropRow
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListUi.AlarmListStateItem
import dismissal.AlarmDismisser as MainNavigator
import app.ui.DialogResultHandler as RouteNavigator

/**
 * Each kind casts target to a different type, so a target of the wrong type for its kind fails
 * with ClassCastException only when invoke runs, not at construction.
 */
class IndexedScopeContentLambda(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 6 each have a branch; any other value, such as 7 or -1, takes the else branch
        // and treats target as a RouteNavigator.
        when (kind) {
            0 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                // p3 must be a non-null Number, or the cast throws; in kinds 4 and 5 its Int value
                // decides whether the body may skip.
                val argInt = (p3 as Number).toInt()
                // The group opened here is closed by endReplaceGroup before the only return, and
                // changed and rememberedValue are read in the same order on every pass, which
                // keeps the remembered slot lined up across recompositions.
                composer.startReplaceGroup(-1608161351)
                val block = target as Function1<Any?, Any?>
                val blockChanged = composer.changed(block)
                var obj = composer.rememberedValue()
                // The OnConsumedInsetsModifier wrapper is recreated only when block changes, so a stable block keeps
                // the same instance across recompositions.
                if (blockChanged || obj == androidx.compose.runtime.Composer.Companion.Empty) {
                    val newObj = OnConsumedInsetsModifier(block)
                    composer.updateRememberedValue(newObj)
                    obj = newObj
                }
                composer.endReplaceGroup()
                return obj as OnConsumedInsetsModifier
            }
            1 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                composer.startReplaceGroup(-1415685722)
                val scope = target as WindowInsets
                val scopeChanged = composer.changed(scope)
                var obj = composer.rememberedValue()
                // Same remember pattern as kind 0, keyed on the WindowInsets scope.
                if (scopeChanged || obj == androidx.compose.runtime.Composer.Companion.Empty) {
                    val newObj = WindowInsetsPaddingModifier(scope)
                    composer.updateRememberedValue(newObj)
                    obj = newObj
                }
                composer.endReplaceGroup()
                return obj as WindowInsetsPaddingModifier
            }
            2 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                val banner = target as MainNavigator
                val bundleArg = entry.arguments
                // A missing arguments bundle makes id null, and the !! below then throws; a bundle
                // that has no "id" key yields 0 from getInt.
                val id = if (bundleArg != null) bundleArg.getInt("id") else null
                com.kizitonwose.calendar.compose.yearcalendar.c_2.c(banner, id!!, composer, 0)
                return Unit
            }
            3 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                val dialogState = target as RouteNavigator
                // The captured navigator is the only value passed through; the first argument is
                // always null and the changed flags are always 0.
                com.facebook.imagepipeline.nativecode.AppUtils.appExitDialog(null, dialogState, composer, 0)
                return Unit
            }
            4 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                // Skipping needs bit 0 of argInt clear, bit 4 set and the composer ready to skip:
                // argInt 16 with skipping true returns at once, while 17 or 0 always renders the
                // row.
                if (argInt and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The row is built as a composable lambda over the captured AdropSome and invoked
                // at once with this composer and a changed value of 0, so it runs inside the
                // current group.
                val adropItem: @androidx.compose.runtime.Composable () -> Unit = { AdropRow(target as AdropSome) }
                (adropItem as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                return Unit
            }
            5 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                if (argInt and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val alarmListComp = target as AlarmListComponents
                // activityHolder is read on every render, so the row gets whatever holder the
                // component has at that moment.
                val onEvent = alarmListComp.activityHolder
                // Renders the empty alarm-list state with a fixed AlarmListEmpty value and the
                // component's event handler.
                AlarmListStateItem(AlarmListEmpty.INSTANCE, onEvent, null, composer, 6)
                return Unit
            }
            6 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                val dialogState = target as RouteNavigator
                // As in kind 4, the dialog lambda runs at once with this composer and changed 0,
                // and dialogState is its only input.
                val missionDialog: @androidx.compose.runtime.Composable () -> Unit = { com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionDialog(dialogResultHandler = dialogState) }
                (missionDialog as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                return Unit
            }
            else -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                val dialogState = target as RouteNavigator
                // Every NavBackStackEntry case here ignores the entry and renders only from the
                // captured navigator.
                val moodSheet: @androidx.compose.runtime.Composable () -> Unit = { com.kizitonwose.calendar.compose.yearcalendar.ComposeHelpers.MoodPickerSheet(dialogState) }
                (moodSheet as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                return Unit
            }
        }
    }
}
