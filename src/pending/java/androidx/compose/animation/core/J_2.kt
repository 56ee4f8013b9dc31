package androidx.compose.animation.core

import android.view.View

import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.V0_2
import androidx.work.WorkInfo.State

import bridge.ComposableContent
import bridge.StateRegistry

import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess

import density.ScreenDensity
import app.health.entity.DiaryRecordEntity
import app.health.entity.DrinkRecordEntity
import functions.BiCallback
import functions.Callback

import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.CIOReaderKt
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.utils.io.ByteWriteChannel

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.jvm.internal.Ref

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import app.mood.convert.MoodConverter
import nav.ActionRecorder
import serialization.DataSerializer
import shared.AlarmDismisser
import androidx.sqlite.SQLiteConnection
import converter.DateTimeConverter
import sync.SyncLock
import units.DpConverter
import time.toLocalDateTime
import androidx.work.impl.model.WorkTypeConverters as WorkConverters

// Shared callback whose behaviour is selected by [a_5], with [b] and [c_4] as captured values.
class J_2(@JvmField val a_5: Int, @JvmField val b: Any?, @JvmField val c_4: Any?) : Callback {

    /**
     * Secondary constructor whose first argument is dropped; it builds the same callback as the
     * primary one.
     */
    constructor(ignored: Any?, a_5: Int, b: Any?, c_4: Any?) : this(a_5, b, c_4)

    /**
     * The argument's type depends on the branch: an effect scope, a placement scope, a SQLite
     * connection, a flag and so on. Each branch casts [b], [c_4] and the argument to the types it
     * needs, so a wrong pairing fails with ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (a_5) {
            0 -> {
                val owner = b as H_2
                val observer = c_4 as F_2
                val entry = value as androidx.compose.runtime.K_2
                // Registers the observer with the owner and sets the owner's state to true before
                // handing back the K_2 disposer with tag 0, which removes the same observer again.
                owner.a.b(observer)
                (owner.b as O0_2<Any?>).value = true
                return K_2(0, owner, observer)
            }
            1 -> {
                val callback = b as BiCallback
                val receiver = c_4 as v0
                val key = value as g_2
                val stateIndex = key.e
                val state = (stateIndex as O0_2<*>).value
                val element = receiver.b
                val item = element.invoke(key.f)
                callback.invoke(state, item)
                return Unit
            }
            2 -> {
                val owner = b as o0_2
                val listener = c_4 as o0_2
                val entry = value as androidx.compose.runtime.K_2
                // The listener added here is removed by K_2 tag 1, so the pair must carry the same
                // owner and listener objects.
                owner.j.add(listener)
                return K_2(1, owner, listener)
            }
            3 -> {
                val brush = b as androidx.compose.ui.graphics.j
                val style = c_4 as androidx.compose.ui.graphics.q_2
                val scope = value as androidx.compose.ui.graphics.drawscope.c_2
                val node = scope as androidx.compose.ui.node.H_2
                node.a()
                androidx.compose.ui.n_2.p(node, brush, style, 0.0f, null, 60)
                return Unit
            }
            4 -> {
                val modifier = b as androidx.compose.foundation.layout.S_2
                val placeable = c_4 as androidx.compose.ui.layout.h0_2
                val scope = value as androidx.compose.ui.layout.g0_2
                // Both paths convert the offsets o and p from dp to pixels with the scope's
                // density. The flag s only selects which of the two placement calls is used.
                if (modifier.s) {
                    val scope0 = scope
                    val unit = scope0
                    val dpX0 = modifier.o
                    val resolvedX = DpConverter.toPx(dpX0, unit)
                    val dpY0 = modifier.p
                    val resolvedY = DpConverter.toPx(dpY0, unit)
                    androidx.compose.ui.layout.g0_2.j(
                        scope0,
                        placeable,
                        resolvedX,
                        resolvedY
                    )
                } else {
                    val scope1 = scope
                    val unit = scope1
                    val dpX1 = modifier.o
                    val resolvedX = DpConverter.toPx(dpX1, unit)
                    val dpY1 = modifier.p
                    val resolvedY = DpConverter.toPx(dpY1, unit)
                    androidx.compose.ui.layout.g0_2.h(
                        scope1,
                        placeable,
                        resolvedX,
                        resolvedY
                    )
                }
                return Unit
            }
            5 -> {
                val listener = b as m0_2
                val context = c_4 as View
                val entry = value as androidx.compose.runtime.K_2
                val listenerImpl = listener.u
                // The counter t is shared by every user of this listener. Only the first user (t
                // == 0) attaches the insets and attach-state listeners to the view, and K_2 tag 2
                // detaches them only when the count drops back to zero. Changing this order or
                // skipping the increment would leak or detach the listeners early.
                if (listener.t == 0) {
                    androidx.core.view.K_2.j(context, listenerImpl)
                    // Insets are dispatched only to attached views, so an already-attached view is
                    // asked to re-dispatch them at once rather than waiting for the next layout
                    // pass.
                    if (context.isAttachedToWindow) {
                        context.requestApplyInsets()
                    }
                    context.addOnAttachStateChangeListener(listenerImpl)
                    androidx.core.view.T_2.o(context, listenerImpl)
                }
                listener.t++
                return K_2(2, listener, context)
            }
            6 -> {
                val manager = b as androidx.compose.foundation.lazy.layout.a0_2
                val keys = c_4
                val entry = value as androidx.compose.runtime.K_2
                // Keys registered here are released by K_2 tag 3 with the same key object.
                manager.c.i(keys)
                return K_2(3, manager, keys)
            }
            7 -> {
                val scope = b as StateRegistry
                val receiver = c_4 as ComposableContent
                val it = value as Map<*, *>
                val manager = androidx.compose.foundation.lazy.layout.a0_2(scope, it, receiver)
                return manager
            }
            8 -> {
                val font = b as androidx.compose.material3.internal.M_2
                val it = c_4 as androidx.compose.foundation.layout.l0_2
                val it2 = value as androidx.compose.foundation.layout.l0_2
                val insets = androidx.compose.foundation.layout.E_2(it, it2)
                (font.a as O0_2<Any?>).value = insets
                return Unit
            }
            9 -> {
                val recomposer = b as androidx.compose.runtime.x_2
                val set = c_4 as androidx.collection.W_2<Any?>?
                val entry = value
                // The entry is always passed to the recomposer first. It is recorded in the
                // optional set only when a set was supplied, and a null set is skipped.
                recomposer.z(entry)
                if (set != null) {
                    set.d(entry)
                }
                return Unit
            }
            10 -> {
                val loader = b as androidx.compose.ui.text.font.l_2
                val request = c_4 as androidx.compose.ui.text.font.x_2
                val scope = value as Callback
                val fontList = request.a
                val typefaceLoader = loader.e.b as androidx.compose.ui.text.font.v_2
                val style = request.c
                val weight = request.b
                // A null font list is handled like the g_2 family and loads the default typeface
                // for the weight and style. Any other font-list type yields null, which becomes
                // the "Could not load font" error below.
                val result = when (fontList) {
                    null, is androidx.compose.ui.text.font.g_2 ->
                        androidx.compose.ui.text.font.y_2(typefaceLoader.k(weight, style))
                    is androidx.compose.ui.text.font.s_2 ->
                        androidx.compose.ui.text.font.y_2(typefaceLoader.e(fontList, weight, style))
                    is androidx.compose.ui.text.font.t_2 ->
                        androidx.compose.ui.text.font.y_2(fontList.a().z())
                    else -> null
                }
                return result ?: throw IllegalStateException("Could not load font")
            }
            11 -> {
                val dismisser = b as AlarmDismisser
                val request = c_4 as androidx.compose.ui.text.font.x_2
                val result = value as androidx.compose.ui.text.font.y_2
                // The cache is guarded by the dismisser's lock. A result whose flag b is true is
                // kept, and any other result evicts the request, so a stale entry never outlives a
                // failed load.
                synchronized(dismisser.lock as SyncLock) {
                    if (result.b) {
                        (dismisser.cache as androidx.collection.y_2<Any, Any>).put(request, result)
                    } else {
                        (dismisser.cache as androidx.collection.y_2<Any, Any>).remove(request)
                    }
                }
                return Unit
            }
            12 -> {
                val visibleEntries = b as V0_2<*>
                val tabStack = c_4 as androidx.navigation.compose.i_2
                val effect = value as androidx.compose.runtime.K_2
                return K_2(6, visibleEntries, tabStack)
            }
            13 -> {
                val actionRecorder = b as ActionRecorder
                val navBackStackEntry = c_4 as androidx.lifecycle.E_2
                val effect = value as androidx.compose.runtime.K_2
                val graph = actionRecorder.impl
                val eventObserver = graph.lifecycleObserver
                // The observer moves only when the back-stack entry changes. It is removed from
                // the old owner's lifecycle, if that lifecycle exists, before being added to the
                // new one, so it is never registered twice.
                if (navBackStackEntry != graph.lifecycleOwner) {
                    val current = graph.lifecycleOwner
                    val lifecycle = current?.lifecycle
                    if (lifecycle != null) {
                        lifecycle.b(eventObserver)
                    }
                    graph.lifecycleOwner = navBackStackEntry
                    navBackStackEntry.lifecycle.a(eventObserver)
                }
                return androidx.navigation.compose.w_2()
            }
            14 -> {
                val dao = b as androidx.work.impl.model.e_2
                val entity = c_4 as androidx.work.impl.model.d_2
                val conn = value as SQLiteConnection
                dao.b.f(conn, entity)
                return Unit
            }
            15 -> {
                val dao = b as androidx.work.impl.model.i_2
                val entity = c_4 as androidx.work.impl.model.g_2
                val conn = value as SQLiteConnection
                dao.b.f(conn, entity)
                return Unit
            }
            16 -> {
                val dao = b as androidx.work.impl.model.l_2
                val entity = c_4 as androidx.work.impl.model.k_2
                val conn = value as SQLiteConnection
                dao.b.f(conn, entity)
                return Unit
            }
            17 -> {
                val id = b as androidx.work.g_2
                val result = c_4 as String
                val conn = value as SQLiteConnection
                // The id is serialized to a blob for the output column, and the string goes into
                // the id placeholder. The statement is closed in finally even if binding or
                // stepping throws.
                val SQL = "UPDATE workspec SET output=? WHERE id=?"
                val st = conn.prepare(SQL)
                try {
                    val bytes = DataSerializer.toBytes(id)
                    st.bindBlob(1, bytes)
                    st.bindText(2, result)
                    st.step()
                    return Unit
                } finally {
                    st.close()
                }
            }
            18 -> {
                val state = b as State
                val id = c_4 as String
                val conn = value as SQLiteConnection
                val SQL = "UPDATE workspec SET state=? WHERE id=?"
                val st = conn.prepare(SQL)
                return try {
                    val stateValue = WorkConverters.stateToInt(state)
                    st.bindLong(1, stateValue.toLong())
                    st.bindText(2, id)
                    st.step()
                    val connRef = conn
                    // Returns the changed-row count read from the same connection right after the
                    // update; 0 means no row had that id.
                    val changedRows = androidx.room.util.a_2.d(connRef)
                    changedRows
                } finally {
                    st.close()
                }
            }
            19 -> {
                val dao = b as androidx.work.impl.model.t_2
                val entity = c_4 as androidx.work.impl.model.p_2
                val conn = value as SQLiteConnection
                dao.b.f(conn, entity)
                return Unit
            }
            20 -> {
                val dao = b as androidx.work.impl.model.v_2
                val entity = c_4 as androidx.work.impl.model.u_2
                val conn = value as SQLiteConnection
                dao.b.f(conn, entity)
                return Unit
            }
            21 -> {
                val date = b as LocalDate
                val nextStartDate = c_4 as LocalDate
                val conn = value as SQLiteConnection
                // The range is half-open: start inclusive, next start exclusive. Rows come out
                // oldest date first, with the newest creation time first within a day. A null
                // content column maps to a null content value.
                val _utf8OrNull = "SELECT * FROM diary_records WHERE date >= ? AND date < ? ORDER BY date ASC, created_date_time DESC"
                val _stmt = conn.prepare(_utf8OrNull)
                return try {
                    val iterator = ArrayList<DiaryRecordEntity>()
                    val startDateLong = DateTimeConverter.fromLocalDate(date)
                    _stmt.bindLong(1, startDateLong.toLong())
                    val endDateLong = DateTimeConverter.fromLocalDate(nextStartDate)
                    _stmt.bindLong(2, endDateLong.toLong())
                    val dateIndex = androidx.room.util.a_2.b(_stmt, "date")
                    val createdDateTimeIndex = androidx.room.util.a_2.b(_stmt, "created_date_time")
                    val moodIndex = androidx.room.util.a_2.b(_stmt, "mood")
                    val contentIndex = androidx.room.util.a_2.b(_stmt, "content")
                    while (_stmt.step()) {
                        // The stored date is a long turned into a date-time, and only its date
                        // part is kept.
                        val dateValue = toLocalDateTime(_stmt.getLong(dateIndex))
                        val recordDate = dateValue.date
                        val createdDateTimeValue = toLocalDateTime(_stmt.getLong(createdDateTimeIndex))
                        val moodValue = _stmt.getLong(moodIndex).toInt()
                        val moodEnum = MoodConverter.fromValue(moodValue)
                        val contentValue = if (_stmt.isNull(contentIndex)) null else _stmt.getText(contentIndex)
                        val entity = DiaryRecordEntity(recordDate, createdDateTimeValue, moodEnum, contentValue)
                        iterator.add(entity)
                    }
                    iterator
                } finally {
                    _stmt.close()
                }
            }
            22 -> {
                val startDate = b as LocalDateTime
                val endDate = c_4 as LocalDateTime
                val conn = value as SQLiteConnection
                // Same half-open range as the diary query, with no ORDER BY, so row order is not
                // defined.
                val _utf8OrNull = "SELECT * FROM drink_records WHERE date >= ? AND date < ?"
                val _stmt = conn.prepare(_utf8OrNull)
                return try {
                    val iterator = ArrayList<DrinkRecordEntity>()
                    val startLong = DateTimeConverter.fromLocalDateTime(startDate)
                    _stmt.bindLong(1, startLong.toLong())
                    val endLong = DateTimeConverter.fromLocalDateTime(endDate)
                    _stmt.bindLong(2, endLong.toLong())
                    val dateIndex = androidx.room.util.a_2.b(_stmt, "date")
                    val amountIndex = androidx.room.util.a_2.b(_stmt, "amount_ml")
                    while (_stmt.step()) {
                        val dateValue = toLocalDateTime(_stmt.getLong(dateIndex))
                        val dateTime = dateValue
                        // The amount is read as a double and narrowed to Float, so very precise
                        // values lose digits.
                        val amountValue = _stmt.getDouble(amountIndex).toFloat()
                        val entity = DrinkRecordEntity(dateTime, amountValue)
                        iterator.add(entity)
                    }
                    iterator
                } finally {
                    _stmt.close()
                }
            }
            23 -> {
                val container = b as AlarmListDependencies
                val uiState = c_4 as AlarmCardUiState
                val isEnabled = value as Boolean
                val alarmId = uiState.id
                container.viewModel.performUpdateOn(alarmId, isEnabled)
                return Unit
            }
            24 -> {
                val container = b as AlarmListDependencies
                val uiState = c_4 as AlarmDetailSuccess
                val isEnabled = value as Boolean
                val alarmId = uiState.id
                container.viewModel.performUpdateOn(alarmId, isEnabled)
                return Unit
            }
            25 -> {
                val density = b as ScreenDensity
                val sizeState = c_4 as androidx.compose.runtime.Z_2
                val placeable = value as androidx.compose.ui.layout.w_2
                val packedSize = placeable.i()
                // The packed size keeps one dimension in the low 32 bits. For example,
                // 0x0000_0064_0000_00C8 gives 200 pixels, which the density then turns into dp.
                val mask = 0xffffffffL
                val lower = (packedSize and mask).toInt()
                val pixels = density.toDp(lower)
                val converted = pixels
                val dpValue = converted
                (sizeState as I0_2).h(dpValue)
                return Unit
            }
            26 -> {
                val selector = b as Endpoint
                val context = c_4 as InetSocketAddress
                val endpoint = value as TLSConfigBuilder
                return Endpoint.b(selector, context, endpoint)
            }
            27 -> {
                val counter = b as Ref.IntRef
                val channel = c_4 as ReadableByteChannel
                val byteBuffer = value as ByteBuffer
                return CIOReaderKt.a(counter, channel, byteBuffer)
            }
            else -> {
                val handshake = b as TLSClientHandshake
                val output = c_4 as ByteWriteChannel
                val cause = value as Throwable
                return TLSClientHandshake.i(handshake, output, cause)
            }
        }
    }
}
