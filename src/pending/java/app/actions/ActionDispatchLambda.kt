/*
 * Packs many unrelated one-argument callbacks into one class: each instance holds a numeric kind
 * plus a target and an argument fixed at construction. invoke casts those two and the call's input
 * to the types that kind expects, then runs that kind's branch. Nothing checks the values against
 * kind, so whoever builds an instance must pass a target and argument matching the chosen kind, or
 * invoke throws ClassCastException. The branches bind native ad views, host Compose content in a
 * view, measure lazy grid lines, run DAO inserts on a connection, shut down a recomposer and
 * publish navigation results. Return values differ by branch: Unit, null, or a built object or
 * view.
 */
package app.actions

import android.content.Context
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.lazy.grid.x_2
import androidx.compose.foundation.text.l0_2
import androidx.compose.runtime.K_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.h0_2
import androidx.compose.ui.n_2
import androidx.compose.ui.platform.n0_2
import androidx.datastore.preferences.core.b_2
import app.ui.DialogResultHandler
import functions.Callback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.data.database.dao.EntryDao
import com.syrorel.shakeit.data.database.dao.EventDao
import com.syrorel.shakeit.data.database.dao.ItemDao
import com.syrorel.shakeit.data.database.dao.LogDao
import com.syrorel.shakeit.data.database.dao.NoteDao
import com.syrorel.shakeit.data.database.dao.RecordDao
import com.syrorel.shakeit.data.database.dao.SleepSegmentDao
import com.syrorel.shakeit.v8.core.type.Mission
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerActions
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmCallbacks
import com.syrorel.shakeit.v8.feature.editalarm.navigation.SelectMissionDialogResult
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionViewModel
import com.torrovan.core.navigation.NavResultHelper
import com.torrovan.core.ui.SheetStateMarker
import app.ads.compose.ComposeLambda2
import db.DbConnection
import dispatch.HandlerHolder
import entities.EntryEntity
import entities.EventEntity
import entities.ItemEntity
import entities.LogEntity
import entities.NoteEntity
import entities.RecordEntity
import errors.ThrowableUtils
import griditems.GridItems
import gridspan.SpanSizer
import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.SocketAddress
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.collections.I_2
import kotlin.jvm.internal.Ref
import kotlin.text.p_2
import kotlinx.coroutines.flow.X0_2
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Month
import measure.DpRounding
import monthpicker.MonthItemContent
import units.DpValue
import units.PackedConstraints
import units.PackedSize
import units.ScreenDensity
import util.Closeables
import widget.ComposeHostLayout

/**
 * Callback whose behaviour is chosen by [kind].
 */
class ActionDispatchLambda(val kind: Int, val target: Any?, val argument: Any?) : Callback {
    /**
     * Dispatches on kind; any value outside 0 to 28 falls to the last branch, which requires
     * target to be an Endpoint and argument a SocketAddress.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Calls d on the input with MapCollector2.CURRENT_ID_KEY and the captured string, then
            // hands the same input and string to instance.clear; this branch returns null rather
            // than Unit.
            0 -> { val instance = target as MapCollector2; val arg0 = argument as String; val inserted = input as b_2; inserted.d(MapCollector2.CURRENT_ID_KEY, arg0); instance.clear(inserted, arg0); null }
            // Binds the ad to views found by id in the input view. The call-to-action minimum
            // width is the upper 32 bits of the packed size in adSize: a packed value of (300 shl
            // 32) or 200 gives 300. A missing headline or call to action becomes empty text, and
            // the icon drawable may be null. setNativeAd runs last, after the icon, headline and
            // call-to-action views are registered on the ad view.
            1 -> { val nativeAd = target as NativeAd; val adSize = argument as V0_2<*>; val dialogView = input as View; val adView = dialogView.findViewById<NativeAdView>(R.id.mediaView); val iconView = dialogView.findViewById<ImageView>(R.id.iconView); val headlineView = dialogView.findViewById<TextView>(R.id.headlineView); val ctaView = dialogView.findViewById<TextView>(R.id.ctaView); ctaView.setMinWidth(((adSize.value as PackedSize).packed shr 32).toInt()); iconView.setImageDrawable(nativeAd.icon?.drawable); headlineView.text = nativeAd.headline ?: ""; ctaView.text = nativeAd.callToAction ?: ""; adView.setIconView(iconView); adView.setHeadlineView(headlineView); adView.setCallToActionView(ctaView); adView.setNativeAd(nativeAd) }
            // Makes the host fill its parent (-1 is MATCH_PARENT), builds a child with n0_2 from
            // the host's own context, sized the same way, and gives it content from ComposeLambda2
            // kind 1 over root and factory. The child is added and the host itself is returned;
            // the input context is not read.
            2 -> { val root = target as ComposeHostLayout; val factory = argument as c_2; val view = input as Context; root.setLayoutParams(ViewGroup.LayoutParams(-1, -1)); val composeView = n0_2(root.context); composeView.setLayoutParams(ViewGroup.LayoutParams(-1, -1)); composeView.setContent(c_2(1178358071, ComposeLambda2(1, root, factory), true)); root.addView(composeView); root }
            // Calls a() on the input first, then n_2.p with the target's b and the captured fit
            // argument.
            3 -> { val onClick = target as H_2; val fitMode = argument as androidx.compose.ui.graphics.q_2; val onUnclicked = input as androidx.compose.ui.node.H_2; onUnclicked.a(); n_2.p(onUnclicked, onClick.b, fitMode, 0.0f, null, 60); Unit }
            // The input may be null and is not read; the target must also be an n_2, which
            // receives the captured state through c.
            4 -> { val onExpand = target as androidx.compose.foundation.interaction.m_2; val expandState = argument as androidx.compose.foundation.interaction.k_2; val platformContext = input as Throwable?; (onExpand as androidx.compose.foundation.interaction.n_2).c(expandState); Unit }
            // collapseState.q picks g0_2.j or g0_2.h; both get the same config and the o and p
            // values rounded to pixels against the input, so the two paths differ only in the call
            // made.
            5 -> { val collapseState = target as Q_2; val collapseConfig = argument as h0_2; val textStyle = input as g0_2; if (collapseState.q) { g0_2.j(textStyle, collapseConfig, DpRounding.roundToPx(collapseState.o, textStyle), DpRounding.roundToPx(collapseState.p, textStyle)) } else { g0_2.h(textStyle, collapseConfig, DpRounding.roundToPx(collapseState.o, textStyle), DpRounding.roundToPx(collapseState.p, textStyle)) }; Unit }
            // Pairs each item index of the line with the constraints for its span offset.
            6 -> { val config = target as x_2; val environment = argument as SpanSizer; val entry = config.b(input as Int); var start = entry.firstIndex; val looper = entry.spans; val result = ArrayList<Pair<Int, PackedConstraints>>(looper.size); var offset = 0; for (i in 0 until looper.size) { val size = (looper[i] as androidx.compose.foundation.lazy.grid.c_2).a.toInt(); result.add(Pair(start, PackedConstraints(environment.width(offset, size)))); start++; offset += size }; result }
            // base.e(position) is used twice, as the third argument to callbacks.b and as the span
            // size for width starting at offset 0; callbacks.d is passed through as the last
            // argument.
            7 -> { val environment = target as SpanSizer; val callbacks = argument as androidx.compose.foundation.lazy.grid.n_2; val position = input as Int; val base = environment.spanProvider as x_2; val pos = base.i; val platformVersion = base.e(position); callbacks.b(position, 0, platformVersion, environment.width(0, platformVersion), callbacks.d) }
            // Forwards the input to block only when it differs from the captured state by equals,
            // so an equal value triggers nothing.
            8 -> { val state = target as androidx.compose.ui.text.input.A_2; val block = argument as Callback; val sm = input as androidx.compose.ui.text.input.A_2; if (state != sm) { block.invoke(sm) }; Unit }
            9 -> { val direction = target as b0_2<*>; val state = argument as androidx.compose.foundation.interaction.m_2; val p = input as K_2; l0_2(direction, state) }
            // end keeps b().a from the first call while it is still -1, and start is reset on
            // every call to b().b + 1. For two calls with a=2, b=4 and then a=7, b=9, end ends at
            // 2 and start at 10. Each call returns an empty string.
            10 -> { val end = target as Ref.IntRef; val start = argument as Ref.IntRef; val it = input as kotlin.text.m_2; if (end.element == -1) { end.element = (it as p_2).b().a }; start.element = (it as p_2).b().b + 1; "" }
            // Everything runs under the lock upstream.b. The input is attached as suppressed only
            // when a captured throwable exists and the input is non-null and not a
            // CancellationException. upstream.d then takes the captured throwable, possibly null,
            // and v receives State.ShutDown.
            11 -> { val upstream = target as Recomposer; val ws = argument as Throwable?; val options = input as Throwable?; synchronized(upstream.b) { ws?.let { if (options != null) { if (options !is CancellationException) { ThrowableUtils.addSuppressed(ws, options) } } }; upstream.d = ws; upstream.v.j(Recomposer.State.ShutDown) }; Unit }
            // The index is not read, so each call consumes the next value from the parcel; calls
            // must follow the order in which the values were written.
            12 -> { val parcel = target as Parcel; val loader = argument as ClassLoader; val index = input as Int; parcel.readValue(loader) }
            // Passes the connection and the captured entity to f on the dao's b field; kind 14
            // does the same with other types.
            13 -> { val dao = target as androidx.work.impl.model.c_2; val entity = argument as androidx.work.impl.model.a_2; val statement = input as DbConnection; dao.b.f(statement, entity); Unit }
            14 -> { val dao = target as androidx.work.impl.model.n_2; val entity = argument as androidx.work.impl.model.m_2; val statement = input as DbConnection; dao.b.f(statement, entity); Unit }
            // Same host setup as kind 2, but on a NativeAdView with ComposeLambda2 kind 6; the ad
            // view is returned.
            15 -> { val view = target as NativeAdView; val cta = argument as c_2; val viewId = input as Context; view.setLayoutParams(ViewGroup.LayoutParams(-1, -1)); val composeView = n0_2(view.context); composeView.setLayoutParams(ViewGroup.LayoutParams(-1, -1)); composeView.setContent(c_2(-1561740080, ComposeLambda2(6, view, cta), true)); view.addView(composeView); view }
            // Inserts the captured entity through the DAO's insert adapter on the input
            // connection; kinds 17 to 20 and 22 repeat this shape for their own DAO and entity
            // types.
            16 -> { val dao = target as RecordDao; val entity = argument as RecordEntity; val statement = input as DbConnection; dao.insertAdapter.f(statement, entity); Unit }
            17 -> { val dao = target as EventDao; val entity = argument as EventEntity; val statement = input as DbConnection; dao.insertAdapter.f(statement, entity); Unit }
            18 -> { val dao = target as EntryDao; val entity = argument as EntryEntity; val statement = input as DbConnection; dao.insertAdapter.f(statement, entity); Unit }
            19 -> { val dao = target as LogDao; val entity = argument as LogEntity; val statement = input as DbConnection; dao.insertAdapter.f(statement, entity); Unit }
            20 -> { val dao = target as ItemDao; val entity = argument as ItemEntity; val statement = input as DbConnection; dao.insertAdapter.f(statement, entity); Unit }
            // Inserts every non-null segment with one prepared statement, closing it afterwards.
            21 -> { val dao = target as SleepSegmentDao; val entityList = argument as ArrayList<*>; val database = input as DbConnection; val delegate = dao.insertAdapter; val statement = database.prepare("INSERT OR REPLACE INTO `sleep_segments` (`start_date_time`,`end_date_time`,`status`,`bedtime`,`wake_up_time`) VALUES (?,?,?,?,?)"); try { val counter = entityList.size; (0 until counter).forEach { index -> val element = entityList[index]; if (element != null) { delegate.a(statement, element); statement.step(); statement.reset() } }; } catch (value: Throwable) { try { throw value } finally { Closeables.closeFinally(statement, value) } }; Closeables.closeFinally(statement, null); Unit }
            22 -> { val dao = target as NoteDao; val entity = argument as NoteEntity; val statement = input as DbConnection; dao.insertAdapter.f(statement, entity); Unit }
            // Publishes the Boolean held in direction under APP_EXIT_DIALOG_RESULT through the
            // handler's navigator; a non-Boolean value fails the cast.
            23 -> { val state = target as DialogResultHandler; val direction = argument as b0_2<*>; val duration = input as SheetStateMarker; NavResultHelper.setResult((state.navigator), "APP_EXIT_DIALOG_RESULT", direction.value as Boolean); Unit }
            // Converts the upper 32 bits of the packed size, the same half kind 1 reads, with
            // t.toDp and stores the wrapped DpValue in output.
            24 -> { val t = target as ScreenDensity; val output = argument as b0_2<Any?>; val arg = input as PackedSize; output.value = DpValue(t.toDp((arg.packed shr 32).toInt())); Unit }
            // Reads the current set, builds a new one with I_2.u when the input is true and I_2.r
            // otherwise, and repeats until flow.i accepts the value that was read with the new
            // set.
            25 -> { val container = target as EditAlarmCallbacks; val tint = argument as DayOfWeek; val pattern = input as Boolean; val flow = container.viewModel.selectedDays; var value: Any?; var willChange: Set<*>; do { value = flow.value; willChange = value as Set<*>; val mutableSet2 = if (pattern) I_2.u(willChange, tint) else I_2.r(willChange, tint); } while (!flow.i(value, mutableSet2)); Unit }
            // Publishes the view model's current mission, wrapped in SelectMissionDialogResult,
            // under select_missing_dialog_result; the sheet-state input is not read.
            26 -> { val state = target as DialogResultHandler; val viewModel = argument as SelectMissionViewModel; val sheetState = input as SheetStateMarker; val navigator = (state.navigator); NavResultHelper.setResult(navigator, "select_missing_dialog_result", SelectMissionDialogResult((viewModel.mission.state as X0_2<*>).value as Mission)); Unit }
            // Adds one grid item for each Month entry, twelve in enum order. A month is marked
            // only when the picker's year equals the original year and the month equals the
            // original month, so at most one month is marked and none in other years.
            27 -> { val factory = target as YearMonthPickerState; val callbacks = argument as YearMonthPickerActions; val environment = input as androidx.compose.foundation.lazy.grid.j; val bands = Month.entries; for (year in bands) { val monthNames = factory.originalYearMonth.year == factory.year; val start = let { monthNames && factory.originalYearMonth.month == year }; val candidate = MonthItemContent(year, start, callbacks, factory); GridItems.addHeaderItem(environment, null, null, c_2(-158472271, candidate, true), 7) }; Unit }
            // Removes pending posts of the captured Runnable from the holder's handler; the
            // throwable input is not read.
            28 -> { val owner = target as HandlerHolder; val mainActivity = argument as com.vungle.ads.internal.util.a_2; val settings = input as Throwable?; owner.handler.removeCallbacks(mainActivity); Unit }
            else -> { val websocketContext = target as Endpoint; val telegramId = argument as SocketAddress; val cause = input as Throwable?; Endpoint.g(websocketContext, telegramId, cause) }
        }
    }
}
