/*
 * Runs one of twenty-nine small bodies on `invoke`, picked by `caseIndex`, so a single
 * `UnitAction` class can stand in for many different two-value lambdas. Each body casts `first`
 * and `second` to the types that case needs and then acts on them: it updates Compose state, fires
 * analytics events, navigates, sends intents, decodes images or searches a slot table. Side-effect
 * cases return `Unit`, while the others return a computed value. A caller must pair each index
 * with arguments of that case's types, or the casts throw `ClassCastException`.
 */
package app.ads.compose

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.G_2
import androidx.compose.foundation.lazy.layout.I_2
import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.H_2
import androidx.compose.runtime.b0_2
import androidx.compose.ui.layout.f0_2
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.text.M_2
import androidx.work.impl.WorkManagerImplHandle
import app.callbacks.MultiTaskRunnable
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmActivityAlarmFactory
import com.syrorel.shakeit.feature.afteralarm.TextDateResult
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdTrigger
import com.syrorel.shakeit.v7.presentation.common.DispatchingLambda
import com.syrorel.shakeit.v8.feature.editalarm.main.MissionSelectionState
import com.syrorel.shakeit.v8.feature.editalarm.main.NavigatorHolder
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionItem
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelectHandler
import com.syrorel.shakeit.v8.feature.sleep.main.SleepMainCallbacks
import compat.ActivityOptionsHelper
import app.screen.DispatchingThunk
import events.EventDispatcher
import extensions.CoreExtensions
import functions.Callback
import functions.UnitAction
import geometry.BoxedPosition
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import navigation.DreamResultIntents
import ranges.IndexRange
import results.ResultNotifier
import slots.SlotTraversal

// Several small lambda bodies in one class; caseIndex picks the one that runs.
class SwitchThunk(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : UnitAction {
    /**
     * Indexes 0 through 28 each have their own branch, and every other value, negatives included,
     * falls into the `else` branch and is cast as a descriptor plus naming strategy.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Passes the picked date straight to the view model's `dateFlow`, which gives no way
            // to filter or compare it first.
            val actions = first as SleepMainCallbacks
            val date = second as LocalDate
            val dateFlow = actions.viewModel.dateFlow
            dateFlow.k(null, date)
            Unit
        }
        1 -> {
            (first as Callback).invoke(second)
            Unit
        }
        2 -> {
            // `first` is the item itself and is not cast, so any type reaches the callback, but a
            // null item skips the call entirely.
            val item = first
            val callback = second as Callback
            if (item != null) {
                callback.invoke(item)
            }
            Unit
        }
        3 -> {
            (first as Callback).invoke(second)
            Unit
        }
        4 -> {
            (first as Ref.ObjectRef<Any?>).element = androidx.compose.ui.node.l_2.h(second as G_2, f0_2.a)
            Unit
        }
        5 -> {
            val state = first as H_2
            val gridState = second as androidx.compose.foundation.lazy.grid.A_2
            // Reads the state's current value once and feeds the same value to both the
            // key-index-map builder and the update call, so the two see a matching snapshot.
            val value = state.value as androidx.compose.foundation.lazy.grid.j
            val keyIndexMap = c0_2((gridState.d.e as I_2).value as IndexRange, value)
            androidx.compose.foundation.lazy.grid.l_2(gridState, value, keyIndexMap)
        }
        6 -> {
            val newValue = first as androidx.compose.ui.text.input.A_2
            val state = second as b0_2
            // The state is written only when the new value's `b` differs by `M_2.c` or its `c`
            // differs, so an equal value leaves the state untouched and triggers no recomposition
            // from this write.
            if (!M_2.c(newValue.b, (state.value as androidx.compose.ui.text.input.A_2).b) ||
                newValue.c != (state.value as androidx.compose.ui.text.input.A_2).c
            ) {
                state.value = newValue
            }
            Unit
        }
        7 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as UnitAction).invoke()
            Unit
        }
        8 -> {
            val position = CoreExtensions.convertPosition(
                (first as androidx.compose.foundation.text.contextmenu.provider.d_2)
                    .o0((second as UnitAction).invoke() as w_2)
            )
            // The converted position is boxed before it is returned.
            BoxedPosition(position)
        }
        9 -> {
            (first as EventDispatcher).handler.invoke(second)
            Unit
        }
        10 -> {
            val context = first as Context
            val classification = second as TextClassification
            val text = classification.text
            // The request code comes from the classification text's hash, or 0 when the text is
            // null, so two classifications with the same text share a request code.
            val activity = PendingIntent.getActivity(
                context,
                text?.hashCode() ?: 0,
                classification.intent,
                201326592
            )
            // From API 34 the intent is sent with options built by `ActivityOptionsHelper`, and a
            // cancelled intent is only logged; below 34 a cancellation from `send()` is not caught
            // and propagates.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    activity.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                }
            } else {
                activity.send()
            }
            Unit
        }
        11 -> {
            // Finds the group or slot that holds `second` and returns the path to it.
            val composition = (first as androidx.compose.runtime.tooling.c_2).a
            val slotTable = composition.c
            var location: androidx.compose.runtime.tooling.g_2? = null
            // When `composition.C_3` is false, the table is not scanned and the result is an empty
            // list.
            if (!composition.C_3) {
                emptyList<Any?>()
            } else {
                val reader = slotTable.e()
                try {
                    val ref = Ref.IntRef()
                    // Walks groups in ascending order from 0 and stops at `slotTable.b`; for each
                    // group, the group's node is checked before its slots, and the first match
                    // wins.
                    groups@ while (true) {
                        val group = ref.element
                        if (group >= slotTable.b) {
                            break
                        }
                        if (reader.l(group)) {
                            val node = reader.n(ref.element)
                            // A match is either the object itself or a `z0_2` wrapper whose `a` is
                            // that object; a node match records a null slot.
                            if (node === second ||
                                (node as? androidx.compose.runtime.z0_2)?.a === second
                            ) {
                                location = androidx.compose.runtime.tooling.g_2(ref.element, null)
                                break
                            }
                        }
                        val current = ref.element
                        val groupData = reader.b
                        val slotStart = F0_2.c(current, groupData)
                        val nextGroup = current + 1
                        // A group's slot count is the next group's start entry (`groupData[(g + 1)
                        // * 5 + 4]`), or `reader.e` for the last group, minus this group's start;
                        // for example, a start of 10 and a next entry of 14 gives 4 slots.
                        val slotCount =
                            (if (nextGroup < reader.c) groupData[nextGroup * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (true) {
                            if (slot >= slotCount) {
                                ref.element++
                                continue@groups
                            }
                            val slotValue = reader.h(ref.element, slot)
                            if (slotValue === second ||
                                (slotValue as? androidx.compose.runtime.z0_2)?.a === second
                            ) {
                                location = androidx.compose.runtime.tooling.g_2(ref.element, slot)
                                break
                            }
                            slot++
                        }
                        // The inner loop leaves only through `continue@groups` or a match, so
                        // reaching this break means a slot matched and the scan ends.
                        break
                    }
                } finally {
                    // The reader is closed in `finally`, so a throwing lookup cannot leave it
                    // open.
                    reader.c()
                }
                if (location != null) {
                    val group = location.a
                    val slot = location.b
                    val path = if (!composition.C_3) {
                        emptyList<Any?>()
                    } else {
                        val pathReader = slotTable.e()
                        try {
                            // A second reader is opened just for building the path, and it is
                            // closed the same way.
                            SlotTraversal.pathTo(pathReader, group, slot)
                        } finally {
                            pathReader.c()
                        }
                    }
                    kotlin.collections.q_2.A0(composition.D() as Iterable<Any?>, path as Collection<Any?>)
                } else {
                    emptyList<Any?>()
                }
            }
        }
        12 -> {
            val workManager = first as WorkManagerImplHandle
            val id = second as UUID
            val database = workManager.h
            // Builds task 11 for this work id and runs it through the database's `o` before the
            // later call is made with `g`, `h` and `j_2`.
            val task = DispatchingThunk(11, workManager, id)
            database.o(MultiTaskRunnable(task, 16))
            androidx.work.impl.k_2.b(workManager.g, workManager.h, workManager.j_2)
            Unit
        }
        // Returns a one-element list holding both values as a pair.
        13 -> listOf(Pair(first, second))
        14 -> {
            val decoder = first as coil3.gif.c_2
            val animatedFlag = second as Ref.BooleanRef
            com.kizitonwose.calendar.compose.yearcalendar.c_2.O(decoder.a, decoder.c).use { imageSource ->
                var source = android.support.v4.media.session.b_2.W(imageSource, decoder.b, true)
                if (source == null) {
                    val buffer = imageSource.source().use { bufferedSource ->
                        bufferedSource.request(Long.MAX_VALUE)
                        val buffer = ByteBuffer.allocateDirect(bufferedSource.buffer().size.toInt())
                        while (!bufferedSource.buffer().exhausted()) {
                            bufferedSource.buffer().read(buffer)
                        }
                        // `flip` resets the position to 0 and the limit to the bytes written,
                        // without which `createSource` would see an empty buffer.
                        buffer.flip()
                        buffer
                    }
                    source = ImageDecoder.createSource(buffer)
                }
                // `use` closes the image source once decoding returns or throws; `animatedFlag`
                // goes to the listener so it can be read after decoding.
                ImageDecoder.decodeDrawable(source, coil3.decode.u_2(decoder, animatedFlag, 1))
            }
        }
        15 -> {
            (first as ShakeItAnalyticsClient).settings.recordException(second as Throwable)
            Unit
        }
        16 -> {
            val analyticsClient = first as ShakeItAnalyticsClient
            val category = second as RewardCategory
            val firebaseAnalytics = analyticsClient.firebaseAnalytics
            val bundle = Bundle()
            // The `when` is exhaustive with no `else`, so a new `RewardCategory` constant will not
            // compile until it gets an id here.
            val achievementId = when (category) {
                RewardCategory.BEDTIME_MODE -> "reward.bedtimemode"
                RewardCategory.STEP_COUNT_5000 -> "reward.stepcount.5000"
                RewardCategory.STEP_COUNT_10000 -> "reward.stepcount.10000"
                RewardCategory.REWARDED_AD -> "reward.rewardedad"
            }
            bundle.putString("achievement_id", achievementId)
            firebaseAnalytics.a.zzh("earn_virtual_currency", bundle)
            Unit
        }
        17 -> {
            val factory = first as AfterAlarmActivityAlarmFactory
            val selectedDate = (second as TextDateResult).date
            val dreamInteractor = factory.dreamInteractor
            val activity = factory.activity
            // Copies year, month and day into a fresh `LocalDate`, dropping anything else the
            // result date carries.
            val date = LocalDate(selectedDate.year, selectedDate.month, selectedDate.day)
            // The result is prepared before the notifier fires and the activity starts, so both
            // see the prepared state.
            dreamInteractor.prepareResult()
            ((dreamInteractor.resultSettings as com.google.firebase.crashlytics.internal.settings.d_2).b as ResultNotifier)
                .notifyChanged()
            activity.startActivity(DreamResultIntents.create(activity, date))
            Unit
        }
        18 -> {
            val action = first
            val holder = second as androidx.datastore.core.n_2
            // Only `RewardedAdSuccess` actions emit a `RewardedAdTrigger`; any other action is
            // ignored.
            if (action is RewardedAdSuccess) {
                val adState = action.adState
                val position = action.position
                val adEvents = (holder.a as AlarmListAdViewModel).adEvents
                val trigger = RewardedAdTrigger(position, adState)
                adEvents.k(null, trigger)
            }
            Unit
        }
        19 -> {
            val holder = first as NavigatorHolder
            val mission = (second as MissionSelectionState).mission
            // The mission's `wireName` is appended unescaped as the `mission` query value, so a
            // `wireName` of `shake` becomes `edit_alarm/select_mission_dialog?mission=shake`.
            holder.navigator.navController.navigate(
                "edit_alarm/select_mission_dialog?mission=" + mission.wireName,
                DispatchingLambda(12)
            )
            Unit
        }
        20 -> {
            (first as Callback).invoke((second as b0_2).value)
            Unit
        }
        21 -> OkHttpEngineKt.a(first as kotlin.coroutines.h_2, second as OutgoingContent)
        22 -> WebSocketExtensionsConfig.b(first as WebSocketExtensionFactory<*, *>, second as Callback)
        23 -> {
            val handler = first as MissionSelectHandler
            val item = second as MissionItem
            // Forwards both the mission and its option from the item to the handler.
            handler.onSelected(item.mission, item.option)
            Unit
        }
        24 -> {
            val ref = first as Ref.IntRef
            val parser = second as kotlinx.datetime.internal.format.parser.g_2
            "Only found " + ref.element + " digits in a row, but need to parse " + parser.b()
        }
        // Cases 25 to 28 and `else` only delegate, and each keeps its own argument order, so the
        // string comes first here but second for the enum case.
        25 -> SealedClassSerializer.c(first as String, second as SealedClassSerializer<*>)
        26 -> EnumSerializer.a(first as EnumSerializer<*>, second as String)
        27 -> ObjectSerializer.b(first as String, second as ObjectSerializer<*>)
        28 -> JsonNamesMapKt.a(first as SerialDescriptor, second as Json)
        else -> JsonNamesMapKt.b(first as SerialDescriptor, second as JsonNamingStrategy)
    }
}
