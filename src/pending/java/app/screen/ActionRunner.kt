/*
 * Packs a set of small actions behind one no-argument function type: kind picks a branch, and
 * first and second are cast to the types that branch needs. Most branches forward a UI event, such
 * as opening a reward dialog or the store page, navigating to an alarm or a diary day, or handling
 * text from a screen effect. Others map an ad state to its UI form, walk a hash set's slots, or
 * trim an entry back stack under a lock. If kind and the argument pair don't match, the call fails
 * at the first cast.
 */
package app.screen

import actions.TextActions

import ads.LoadedAd

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.collection.W_2
import androidx.collection.i0_2
import androidx.compose.foundation.lazy.layout.a0_2
import androidx.compose.runtime.F_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.node.H_2
import androidx.compose.ui.platform.ContextHolder
import androidx.datastore.core.n_2
import androidx.navigation.compose.o_2

import com.syrorel.shakeit.v8.feature.myday.AdState
import com.syrorel.shakeit.core.adrop.AdStateFailed
import com.syrorel.shakeit.core.adrop.AdStateLoaded
import com.syrorel.shakeit.core.adrop.AdStateLoading
import com.syrorel.shakeit.core.adrop.AdUiFailed
import com.syrorel.shakeit.core.adrop.AdUiHidden
import com.syrorel.shakeit.core.adrop.AdUiShown
import com.syrorel.shakeit.feature.alarmlist.AlarmListActions
import com.syrorel.shakeit.feature.alarmlist.AlarmListEffectHost
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListEffect
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListItem
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListTextEffect
import com.syrorel.shakeit.v7.presentation.common.NavOptionsAction
import com.syrorel.shakeit.app.MainActivity
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions
import com.syrorel.shakeit.v8.feature.myday.MyDayEffect
import com.syrorel.shakeit.v8.feature.myday.MyDayTextEffect
import com.syrorel.shakeit.v8.feature.sleeplist.main.RewardDialogState
import com.syrorel.shakeit.v8.feature.sleeplist.main.ShowRewardAction
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListAction
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListViewModel

import diary.DiaryDay

import io.ktor.client.engine.cio.CIOEngine
import io.ktor.http.Url

import kotlin.collections.D_2

import lazylist.LazyItemsContent
import lazylist.LazyItemsState

import nav.Entry
import nav.EntryStackState
import nav.Router

import rating.AppRater

/**
 * first and second stay typed as Any? until the selected branch casts them.
 */
class ActionRunner(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * Builds the kind 13 action, which trims state's entries back to just before entry.
     */
    constructor(state: EntryStackState, entry: Entry, flag: Boolean) : this(13, state, entry)

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val action = this.first as SleepListAction
                val store = this.second as n_2
                // Only ShowRewardAction has an effect, and any other SleepListAction returns Unit.
                // Note that RewardDialogState takes amount first and then category.
                if (action is ShowRewardAction) {
                    val category = action.category
                    val amount = action.amount
                    val rewardDialog = (store.a as SleepListViewModel).rewardDialog
                    val dialogState = RewardDialogState(amount, category)
                    rewardDialog.k(null, dialogState)
                }
                return Unit
            }
            1 -> {
                val activity = this.first as MainActivity
                val editor = this.second as SharedPreferences.Editor
                // Opens this package's store listing with a VIEW intent on a market: URI. If no
                // activity can handle it, the exception is logged under the AppRater class name
                // and does not propagate.
                try {
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "market://details?id=" + activity.getPackageName().toString(),
                            ),
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    Log.e(
                        AppRater::class.java.simpleName,
                        "Market Intent not found",
                    )
                }
                // dontshowagain is written true on both paths, and apply saves it without blocking
                // the caller.
                editor.putBoolean("dontshowagain", true)
                editor.apply()
                return Unit
            }
            // second goes to the channel through trySend, which does not suspend, and the returned
            // result is discarded.
            2 -> {
                (this.first as kotlinx.coroutines.channels.i_2).trySend_JP2dKIU(this.second)
                return Unit
            }
            3 -> {
                val border = this.first as androidx.compose.foundation.j
                val node = this.second as H_2
                border.w =
                    border.r.a(
                        node.a.b.C(),
                        node.getLayoutDirection(),
                        node,
                    )
                return Unit
            }
            4 -> {
                val state = this.first as LazyItemsState
                val itemsContent = this.second as LazyItemsContent
                return a0_2(
                    state,
                    D_2.F(),
                    itemsContent,
                )
            }
            5 -> {
                val set: i0_2<*> = this.first as W_2<*>
                val scope = this.second as F_2
                val recomposerState = Recomposer.A
                val elements = set.b
                val metadata = set.a
                // Index of the last metadata group to scan. With metadata of size 3, lastGroup is
                // 1, so groups 0 and 1 are visited. A size below 2 makes it negative, and the loop
                // does not run.
                val lastGroup = metadata.size - 2
                // Walks the set's metadata groups and records every occupied slot's element on the scope.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A group whose masked test equals the constant is passed over without
                        // reading its slot bytes, and every other group is scanned one byte at a
                        // time.
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Only the last group is limited to 7 slots. With lastGroup 1, group 0
                            // gives (0 - 1).inv() = 0, and ushr 31 gives 0, so there are 8 slots.
                            // At group 1 the difference is 0, its inv is -1, and ushr 31 gives 1,
                            // so there are 7 slots.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // The low byte describes the current slot, and a value below 128
                                // marks it occupied. Its element sits at group * 8 + offset, for
                                // example index 10 for group 1, offset 2.
                                if ((255L and slots) < 128L) {
                                    val element = elements[(group shl 3) + offset]
                                    (scope as x_2).z(element)
                                }
                                slots = slots shr 8
                            }
                            // A short count only happens on the last group, so the scan ends here.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // Also ends the walk at the last group when the mask test passed over that
                        // group.
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                return Unit
            }
            6 -> {
                (this.first as o_2).e(this.second as Entry, false)
                return Unit
            }
            7 -> {
                val adState = this.first as AdState
                val adHolder = this.second as b0_2<*>
                // The outcome for each case: Loaded with a non-null ad gives AdUiShown, Loaded
                // with no ad and Loading both stay AdUiHidden, Failed gives AdUiFailed, and any
                // other AdState subtype throws NoWhenBranchMatchedException.
                var result: Any = AdUiHidden
                if (adState is AdStateLoaded) {
                    val value = adHolder.value as LoadedAd?
                    if (value != null) {
                        result = AdUiShown(value)
                    }
                } else if (adState !is AdStateLoading) {
                    if (adState !is AdStateFailed) {
                        throw NoWhenBranchMatchedException()
                    }
                    result = AdUiFailed
                }
                return result
            }
            8 -> {
                val effect = this.first as AlarmListEffect
                val effectHost = this.second as AlarmListEffectHost
                // Only text effects are handled; their text and effectHost.host go to
                // TextActions.handleText, and any other effect does nothing.
                if (effect is AlarmListTextEffect) {
                    val effectText = effect.text()
                    TextActions.handleText(effectHost.host, effectText)
                }
                return Unit
            }
            9 -> {
                val listActions = this.first as AlarmListActions
                // Navigates to the edit route built from the item's alarmId, using
                // NavOptionsAction(3), through the Router cast from the owner's navigation.
                val alarmId = (this.second as AlarmListItem).alarmId
                ((listActions.owner.navigation as com.google.firebase.crashlytics.internal.settings.d_2).a as Router)
                    .navigate(
                        androidx.databinding.AppUiHelpers.editMorningCallAlarmRoute(alarmId),
                        NavOptionsAction(3),
                    )
                return Unit
            }
            10 -> {
                val diaryActions = this.first as DiaryListActions
                val date = (this.second as DiaryDay).date
                // Navigates the owner's router to the route built from the day's date, using
                // NavOptionsAction(11).
                diaryActions.owner.router.navigate(
                    coil3.network.g_2.y(date),
                    NavOptionsAction(11),
                )
                return Unit
            }
            11 ->
                return CIOEngine.g(
                    this.first as CIOEngine,
                    this.second as String,
                )
            12 ->
                return Url.b(
                    this.first as List<*>,
                    this.second as Url,
                )
            13 -> {
                val state = this.first as EntryStackState
                val entry = this.second as Entry
                // Keeps only the entries that come before the given one.
                synchronized(state.lock) {
                    val backStack = state.entries
                    val current = backStack.value as Iterable<*>
                    val kept = ArrayList<Any?>()
                    // Entries are compared with ==, so the first one equal to entry stops the
                    // copy, and that entry and everything after it are dropped. With [A, B, C] and
                    // entry B the stack becomes [A]. If nothing matches, the whole list is copied.
                    for (item in current) {
                        if (item == entry) {
                            break
                        }
                        kept.add(item)
                    }
                    // The new list is handed over while still inside the synchronized block on
                    // state.lock, so the read of entries and its replacement happen under one lock
                    // hold.
                    backStack.k(null, kept)
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 13 ends up here. Only MyDayTextEffect is handled, and its
                // text goes with uriHandler.a to TextActions.handleTextWithHandler.
                val effect = this.first as MyDayEffect
                val uriHandler = this.second as ContextHolder
                if (effect is MyDayTextEffect) {
                    val effectText = effect.text()
                    TextActions.handleTextWithHandler(uriHandler.a, effectText)
                }
                return Unit
            }
        }
    }
}
