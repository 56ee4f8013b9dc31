/*
 * Runs one of many unrelated jobs, chosen by the integer a_5, with b and c_4 captured at
 * construction and the job's input passed to invoke. The jobs cover Compose effect setups that
 * return a SharedCallbackDisposer, layout placement and drawing, font loading and caching,
 * WorkManager and health-record SQLite statements, alarm switch toggles, and Ktor TLS setup,
 * socket reads and shutdown. Each effect setup pairs with the disposer tag that undoes it, so both
 * must receive the same two objects. Library fields and members that aren't public are reached by
 * reflection through privateMember, so a field that doesn't exist at run time throws
 * NoSuchFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.animation.core

import android.view.View

import androidx.compose.foundation.layout.exclude
import androidx.compose.runtime.MutableFloatState as I0_2
import androidx.compose.runtime.MutableState as O0_2
import androidx.compose.runtime.V0_2
import androidx.work.WorkInfo.State

import androidx.compose.runtime.saveable.SaveableStateHolder as ComposableContent
import androidx.compose.runtime.saveable.SaveableStateRegistry as StateRegistry

import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess

import androidx.compose.ui.unit.Density as ScreenDensity
import app.health.entity.DiaryRecordEntity
import app.health.entity.DrinkRecordEntity
import functions.BiCallback
import functions.Callback

import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.TLSRecordType
import io.ktor.network.tls.TLSAlertLevel
import io.ktor.network.tls.TLSAlertType
import io.ktor.network.tls.takeFrom
import io.ktor.network.tls.writeRecord
import io.ktor.utils.io.core.buildPacket
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.utils.io.ByteWriteChannel

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.jvm.internal.Ref

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import app.mood.convert.MoodConverter
import androidx.navigation.NavController as ActionRecorder
import androidx.work.Data as DataSerializer
import androidx.compose.ui.text.font.TypefaceRequestCache as AlarmDismisser
import androidx.sqlite.SQLiteConnection
import converter.DateTimeConverter
import androidx.compose.ui.text.platform.SynchronizedObject as SyncLock
import time.toLocalDateTime
import androidx.work.impl.model.WorkTypeConverters as WorkConverters
import androidx.compose.animation.core.InfiniteTransition as H_2
import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState as F_2
import androidx.compose.animation.core.TwoWayConverter as v0
import androidx.compose.animation.core.AnimationScope as g_2
import androidx.compose.animation.core.Transition as o0_2

// A member the library keeps private, read by reflection: no accessor for it can be made outside its module.
internal fun Any.privateMember(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

// Shared callback whose behaviour is selected by [a_5], with [b] and [c_4] as captured values.
class SharedCallback(@JvmField val a_5: Int, @JvmField val b: Any?, @JvmField val c_4: Any?) : Callback {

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
        // Any a_5 outside 0 to 27, negative values included, goes to the else branch (the TLS
        // close hook), so a wrong selector fails on that branch's casts rather than here.
        when (a_5) {
            0 -> {
                // b is the InfiniteTransition and c_4 one of its animation states; addAnimation
                // puts that state under the transition, and tag 0 later receives the same pair.
                val owner = b as H_2
                val observer = c_4 as F_2<*, *>
                val entry = value as androidx.compose.runtime.DisposableEffectScope
                // Registers the observer with the owner and sets the owner's state to true before
                // handing back the SharedCallbackDisposer disposer with tag 0, which removes the same observer again.
                owner.addAnimation(observer)
                return SharedCallbackDisposer(0, owner, observer)
            }
            1 -> {
                val callback = b as BiCallback
                val receiver = c_4 as v0<Any?, AnimationVector>
                val key = value as g_2<Any?, AnimationVector>
                val stateIndex = key
                // Runs on each animation frame with the animation scope. Its current value and its
                // velocity go to the two-argument callback, the velocity first turned from vector
                // form back into the value type by the converter's convertFromVector. For a Float
                // animation, the one-dimensional velocity vector becomes a plain Float.
                val state = stateIndex.value
                val element = receiver.convertFromVector
                val item = element.invoke(key.velocityVector)
                callback.invoke(state, item)
                return Unit
            }
            2 -> {
                // b is the parent Transition and c_4 the child that addTransition registers under
                // it; both are cast to the same Transition type.
                val owner = b as o0_2<*>
                val listener = c_4 as o0_2<*>
                val entry = value as androidx.compose.runtime.DisposableEffectScope
                // The listener added here is removed by SharedCallbackDisposer tag 1, so the pair must carry the same
                // owner and listener objects.
                owner.addTransition(listener)
                return SharedCallbackDisposer(1, owner, listener)
            }
            3 -> {
                val brush = b as androidx.compose.ui.graphics.Path
                val style = c_4 as androidx.compose.ui.graphics.Brush
                val scope = value as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                val node = scope
                // The content is drawn before the path, so the path held in brush, filled with the
                // brush held in style, lands on top of the content; swapping the two calls would
                // hide the path under it.
                node.drawContent()
                node.drawPath(brush, style)
                return Unit
            }
            4 -> {
                // b isn't cast; any object with a Boolean rtlAware field and Float x and y fields
                // works, and those fields are read by reflection on every placement.
                val modifier = b!!
                val placeable = c_4 as androidx.compose.ui.layout.Placeable
                val scope = value as androidx.compose.ui.layout.Placeable.PlacementScope
                // Both paths convert the offsets x and y from dp to pixels with the scope's
                // density. The flag rtlAware only selects which of the two placement calls is used.
                if (modifier.privateMember("rtlAware") as Boolean) {
                    // placeRelative mirrors the x offset in a right-to-left layout, while place
                    // always measures x from the left edge. roundToPx rounds to the nearest pixel:
                    // x = 4.5 dp at density 1.5 is 6.75 px, so the view is placed at 7.
                    val scope0 = scope
                    val unit = scope0
                    val dpX0 = androidx.compose.ui.unit.Dp(modifier.privateMember("x") as Float)
                    val resolvedX = with(unit) { dpX0.roundToPx() }
                    val dpY0 = androidx.compose.ui.unit.Dp(modifier.privateMember("y") as Float)
                    val resolvedY = with(unit) { dpY0.roundToPx() }
                    with(scope0) { placeable.placeRelative(
                        resolvedX,
                        resolvedY
                    ) }
                } else {
                    val scope1 = scope
                    val unit = scope1
                    val dpX1 = androidx.compose.ui.unit.Dp(modifier.privateMember("x") as Float)
                    val resolvedX = with(unit) { dpX1.roundToPx() }
                    val dpY1 = androidx.compose.ui.unit.Dp(modifier.privateMember("y") as Float)
                    val resolvedY = with(unit) { dpY1.roundToPx() }
                    with(scope1) { placeable.place(
                        resolvedX,
                        resolvedY
                    ) }
                }
                return Unit
            }
            5 -> {
                val listener = b as androidx.compose.foundation.layout.WindowInsetsHolder
                val context = c_4 as View
                val entry = value as androidx.compose.runtime.DisposableEffectScope
                // The access count is shared by every user of this listener. Only the first user
                // (count 0) attaches the insets and attach-state listeners to the view, and SharedCallbackDisposer tag 2
                // detaches them only when the count drops back to zero. Changing this order or
                // skipping the increment would leak or detach the listeners early.
                // Insets are dispatched only to attached views, so an already-attached view is
                // asked to re-dispatch them at once rather than waiting for the next layout pass.
                listener.incrementAccessors(context)
                // The disposer receives the same holder and view, so the decrease it makes at
                // dispose matches the increase made just above.
                return SharedCallbackDisposer(2, listener, context)
            }
            6 -> {
                val manager = b!!
                // c_4 must not be null, since the removal below uses keys!! and would throw
                // NullPointerException; removing a key the set doesn't hold leaves the set
                // unchanged.
                val keys = c_4
                val entry = value as androidx.compose.runtime.DisposableEffectScope
                // Keys registered here are released by SharedCallbackDisposer tag 3 with the same key object.
                (manager.privateMember("previouslyComposedKeys") as androidx.collection.MutableScatterSet<Any>).remove(keys!!)
                return SharedCallbackDisposer(3, manager, keys)
            }
            7 -> {
                val scope = b as StateRegistry
                val receiver = c_4 as ComposableContent
                val it = value as Map<String, List<Any?>>
                // The holder is built by reflection through a constructor looked up with exactly
                // the parameter types SaveableStateRegistry, Map and SaveableStateHolder, in that
                // order, and made accessible first; any other signature throws
                // NoSuchMethodException. The map is the invoke argument, the restored values keyed
                // by string.
                val manager = Class.forName("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder")
                    .getDeclaredConstructor(StateRegistry::class.java, Map::class.java, ComposableContent::class.java)
                    .apply { isAccessible = true }.newInstance(scope, it, receiver)
                return manager
            }
            8 -> {
                val font = b as androidx.compose.material3.internal.MutableWindowInsets
                val it = c_4 as androidx.compose.foundation.layout.WindowInsets
                val it2 = value as androidx.compose.foundation.layout.WindowInsets
                // exclude takes the argument's insets away from c_4 side by side and never goes
                // below zero: a bottom of 48 px minus 20 px leaves 28, and minus 60 px leaves 0.
                // The result replaces the insets held in b.
                val insets = it.exclude(it2)
                font.insets = insets
                return Unit
            }
            9 -> {
                val recomposer = b as androidx.compose.runtime.ControlledComposition
                // c_4 may be null, which the cast accepts and the add below then skips. The
                // argument itself must not be null: entry!! throws before either record is made.
                val set = c_4 as androidx.collection.MutableScatterSet<Any?>?
                val entry = value
                // The entry is always passed to the recomposer first. It is recorded in the
                // optional set only when a set was supplied, and a null set is skipped.
                recomposer.recordWriteOf(entry!!)
                if (set != null) {
                    set.add(entry)
                }
                return Unit
            }
            10 -> {
                val loader = b as androidx.compose.ui.text.font.FontFamilyResolverImpl
                val request = c_4 as androidx.compose.ui.text.font.TypefaceRequest
                val scope = value as (androidx.compose.ui.text.font.TypefaceResult) -> Unit
                val fontList = request.fontFamily
                val typefaceLoader = androidx.compose.ui.text.font.PlatformTypefaces()
                val style = request.fontStyle
                val weight = request.fontWeight
                // A null font list is handled like the default family and loads the default typeface
                // for the weight and style. Any other font-list type yields null, which becomes
                // the "Could not load font" error below.
                val result = when (fontList) {
                    // Every success is wrapped in TypefaceResult.Immutable, a result kind 11 then
                    // keeps or evicts by its cacheable flag. A loaded family's typeface must be an
                    // AndroidTypeface, or the cast throws ClassCastException.
                    null, is androidx.compose.ui.text.font.DefaultFontFamily ->
                        androidx.compose.ui.text.font.TypefaceResult.Immutable(typefaceLoader.createDefault(weight, style))
                    is androidx.compose.ui.text.font.GenericFontFamily ->
                        androidx.compose.ui.text.font.TypefaceResult.Immutable(typefaceLoader.createNamed(fontList, weight, style))
                    is androidx.compose.ui.text.font.LoadedFontFamily ->
                        androidx.compose.ui.text.font.TypefaceResult.Immutable((fontList.typeface as androidx.compose.ui.text.platform.AndroidTypeface).getNativeTypeface(weight, style, request.fontSynthesis))
                    else -> null
                }
                return result ?: throw IllegalStateException("Could not load font")
            }
            11 -> {
                val dismisser = b as AlarmDismisser
                val request = c_4 as androidx.compose.ui.text.font.TypefaceRequest
                val result = value as androidx.compose.ui.text.font.TypefaceResult
                // The cache is guarded by the dismisser's lock. A result whose cacheable flag is set is
                // kept, and any other result evicts the request, so a stale entry never outlives a
                // failed load.
                synchronized(dismisser.lock as SyncLock) {
                    // The whole request is the cache key, so requests that are equal share one
                    // entry, and a later put replaces the earlier result.
                    val resultCache = dismisser.privateMember("resultCache") as androidx.collection.LruCache<Any, Any>
                    if (result.cacheable) {
                        resultCache.put(request, result)
                    } else {
                        resultCache.remove(request)
                    }
                }
                return Unit
            }
            12 -> {
                // Sets nothing up when it runs; only tag 6 of the disposer acts, on the same two
                // objects, when the effect is disposed.
                val visibleEntries = b as V0_2<*>
                val tabStack = c_4 as androidx.navigation.compose.ComposeNavigator
                val effect = value as androidx.compose.runtime.DisposableEffectScope
                return SharedCallbackDisposer(6, visibleEntries, tabStack)
            }
            13 -> {
                val actionRecorder = b as ActionRecorder
                val navBackStackEntry = c_4 as androidx.lifecycle.LifecycleOwner
                val effect = value as androidx.compose.runtime.DisposableEffectScope
                // The observer moves only when the back-stack entry changes. It is removed from
                // the old owner's lifecycle, if that lifecycle exists, before being added to the
                // new one, so it is never registered twice.
                actionRecorder.setLifecycleOwner(navBackStackEntry)
                // The dispose result is empty, so leaving the composition keeps the lifecycle
                // owner set above until a later call replaces it.
                return effect.onDispose { }
            }
            14 -> {
                // Kinds 14, 15, 16, 19 and 20 each hand the entity in c_4 to one insert method of
                // the DAO in b. The DAO and entity types are fixed for each kind, and a mismatch
                // throws ClassCastException.
                val dao = b as androidx.work.impl.model.DependencyDao_Impl
                val entity = c_4 as androidx.work.impl.model.Dependency
                val conn = value as SQLiteConnection
                dao.insertDependency(entity)
                return Unit
            }
            15 -> {
                val dao = b as androidx.work.impl.model.PreferenceDao_Impl
                val entity = c_4 as androidx.work.impl.model.Preference
                val conn = value as SQLiteConnection
                dao.insertPreference(entity)
                return Unit
            }
            16 -> {
                val dao = b as androidx.work.impl.model.SystemIdInfoDao_Impl
                val entity = c_4 as androidx.work.impl.model.SystemIdInfo
                val conn = value as SQLiteConnection
                dao.insertSystemIdInfo(entity)
                return Unit
            }
            17 -> {
                val id = b as androidx.work.Data
                val result = c_4 as String
                val conn = value as SQLiteConnection
                // The id is serialized to a blob for the output column, and the string goes into
                // the id placeholder. The statement is closed in finally even if binding or
                // stepping throws.
                val SQL = "UPDATE workspec SET output=? WHERE id=?"
                // Placeholders bind by 1-based position: output is 1 and id is 2. The branch
                // returns Unit after one step, whatever the number of rows changed.
                val st = conn.prepare(SQL)
                try {
                    val bytes = DataSerializer.toByteArrayInternalV1(id)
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
                    // stateToInt maps the WorkInfo state to the integer stored in the state
                    // column, which is bound as a long. Example: an id that matches one row
                    // returns 1.
                    val stateValue = WorkConverters.stateToInt(state)
                    st.bindLong(1, stateValue.toLong())
                    st.bindText(2, id)
                    st.step()
                    val connRef = conn
                    // Returns the changed-row count read from the same connection right after the
                    // update; 0 means no row had that id.
                    val changedRows = androidx.room.util.getTotalChangedRows(connRef)
                    changedRows
                } finally {
                    st.close()
                }
            }
            19 -> {
                val dao = b as androidx.work.impl.model.WorkNameDao_Impl
                val entity = c_4 as androidx.work.impl.model.WorkName
                val conn = value as SQLiteConnection
                dao.insert(entity)
                return Unit
            }
            20 -> {
                val dao = b as androidx.work.impl.model.WorkProgressDao_Impl
                val entity = c_4 as androidx.work.impl.model.WorkProgress
                val conn = value as SQLiteConnection
                dao.insert(entity)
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
                    // Example: a start of day D and a next start of the following day return every
                    // record dated D but none from the following day, because the upper bound is
                    // exclusive.
                    val startDateLong = DateTimeConverter.fromLocalDate(date)
                    _stmt.bindLong(1, startDateLong.toLong())
                    val endDateLong = DateTimeConverter.fromLocalDate(nextStartDate)
                    _stmt.bindLong(2, endDateLong.toLong())
                    // Column positions are looked up once, before the loop; getColumnIndexOrThrow
                    // throws if a column is absent from the result rather than reading a wrong
                    // one.
                    val dateIndex = androidx.room.util.getColumnIndexOrThrow(_stmt, "date")
                    val createdDateTimeIndex = androidx.room.util.getColumnIndexOrThrow(_stmt, "created_date_time")
                    val moodIndex = androidx.room.util.getColumnIndexOrThrow(_stmt, "mood")
                    val contentIndex = androidx.room.util.getColumnIndexOrThrow(_stmt, "content")
                    while (_stmt.step()) {
                        // The stored date is a long turned into a date-time, and only its date
                        // part is kept.
                        val dateValue = toLocalDateTime(_stmt.getLong(dateIndex))
                        val recordDate = dateValue.date
                        val createdDateTimeValue = toLocalDateTime(_stmt.getLong(createdDateTimeIndex))
                        // The stored mood is a long narrowed to Int, then turned into the mood
                        // value by MoodConverter.fromValue.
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
                    // Unlike kind 21, the bounds and each row keep the full date-time, so the
                    // range can start or end partway through a day.
                    val startLong = DateTimeConverter.fromLocalDateTime(startDate)
                    _stmt.bindLong(1, startLong.toLong())
                    val endLong = DateTimeConverter.fromLocalDateTime(endDate)
                    _stmt.bindLong(2, endLong.toLong())
                    val dateIndex = androidx.room.util.getColumnIndexOrThrow(_stmt, "date")
                    val amountIndex = androidx.room.util.getColumnIndexOrThrow(_stmt, "amount_ml")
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
            // Kinds 23 and 24 do the same for two UI states, an alarm card and an alarm detail:
            // the switch's new checked value and the alarm id go to the view model's
            // performUpdateOn, and the argument must be a Boolean.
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
                val sizeState = c_4 as androidx.compose.runtime.MutableFloatState
                val placeable = value as androidx.compose.ui.layout.LayoutCoordinates
                // IntSize packs the width in the high 32 bits and the height in the low ones, so
                // lower is the height. A packed 0x0000_0064_0000_00C8 is width 100 and height 200,
                // and at density 2 the height becomes 100 dp, so the state holds 100f.
                val packedSize = placeable.size.packedValue
                // The packed size keeps one dimension in the low 32 bits. For example,
                // 0x0000_0064_0000_00C8 gives 200 pixels, which the density then turns into dp.
                val mask = 0xffffffffL
                val lower = (packedSize and mask).toInt()
                val pixels = with(density) { lower.toDp() }
                val converted = pixels
                val dpValue = converted
                (sizeState as I0_2).floatValue = dpValue.value
                return Unit
            }
            26 -> {
                val selector = b as Endpoint
                val context = c_4 as InetSocketAddress
                val endpoint = value as TLSConfigBuilder
                // The TLS settings of the engine's https config, with the host as the server name
                // unless the config names one.
                endpoint.takeFrom((selector.privateMember("config") as io.ktor.client.engine.cio.CIOEngineConfig).https)
                // takeFrom runs first, so a server name taken from the config is already set when
                // the null check decides whether the host name is used.
                endpoint.serverName = endpoint.serverName ?: context.hostname
                return Unit
            }
            27 -> {
                val counter = b as Ref.IntRef
                val channel = c_4 as ReadableByteChannel
                val byteBuffer = value as ByteBuffer
                // One read from the socket into the buffer; the count (-1 at the end of the stream)
                // goes back to the reading loop.
                counter.element = channel.read(byteBuffer)
                // The caller reads the count from the IntRef in b after invoke returns. With 100
                // bytes waiting and room in the buffer, element becomes 100 and the buffer's
                // position moves by 100; a non-blocking channel with nothing waiting gives 0.
                return Unit
            }
            else -> {
                // launch returns at once, so this hook returns Unit before the alert is written,
                // and the closing runs on the handshake's own coroutine scope. The alert record
                // holds two bytes: the level, then the alert type. The cipher is fetched by
                // reflection through its getter only when useCipher is set.
                val handshake = b as TLSClientHandshake
                val output = c_4 as ByteWriteChannel
                val cause = value as Throwable?
                // The encoder's close hook: a closer coroutine tells the peer that the session ends
                // (a close-notify alert, encrypted once the cipher is in use), flushes and closes
                // the raw output, and completes the handshake's close task whatever happens.
                handshake.launch(CoroutineName("cio-tls-closer")) {
                    try {
                        val notice = TLSRecord(TLSRecordType.Alert, packet = buildPacket {
                            writeByte(TLSAlertLevel.WARNING.code.toByte())
                            writeByte(TLSAlertType.CloseNotify.code.toByte())
                        })
                        val cipher = if (handshake.useCipher) handshake.javaClass.getDeclaredMethod("getCipher").apply { isAccessible = true }.invoke(handshake) else null
                        output.writeRecord(if (cipher != null) (cipher as io.ktor.network.tls.cipher.TLSCipher).encrypt(notice) else notice)
                        output.flushAndClose()
                    } finally {
                        (handshake.privateMember("closeTask") as kotlinx.coroutines.CompletableJob).complete()
                    }
                }
                return Unit
            }
        }
    }
}
