/*
 * Packs many unrelated zero-argument actions into one callable class, chosen by an integer kind
 * fixed at construction and applied to a single untyped payload. Each invoke casts the payload to
 * the type its kind expects, so a mismatched kind and payload fail with ClassCastException only
 * when invoked, not when constructed. Branches either return Unit after a side effect such as
 * navigation, preference writes or job cancellation, or return a built object such as a wake lock,
 * database helper, bundle or string. Any kind other than zero to twenty-eight falls through and
 * hands back the payload unchanged.
 */
package app.screen

import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.PowerManager

import androidx.activity.C_2
import androidx.compose.foundation.gestures.MergedOneArgLambda
import androidx.compose.foundation.i0_2
import androidx.compose.foundation.u0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.snapshots.s_2
import androidx.compose.runtime.snapshots.t_2
import androidx.compose.ui.node.l_2
import androidx.datastore.core.n_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.o0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImplHandle

import com.syrorel.shakeit.feature.alarmlist.ActivityHolder
import com.syrorel.shakeit.v7.presentation.common.DispatchingLambda
import com.syrorel.shakeit.v7.system.power.WakeLockProvider
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListViewModel

import io.ktor.client.engine.cio.ConnectionFactory
import io.ktor.http.Url

import java.io.File
import java.util.UUID
import java.util.concurrent.Callable

import bundles.BundleFactory
import dates.AttributeUtils
import dismissal.AlarmDismisser
import dismissal.AlarmsDbHelper
import intents.DrinkIntentFactory
import jobs.JobSchedulerAccess
import jobs.ScheduledJobs
import app.lambda.DispatchLambda
import navigation.AppNavigation
import pairs.PairLists
import resolving.ViewModelResolver
import routing.RouteNavigator
import saved.SavedStateSource
import saved.SavedValueHolder
import app.util.CommonUtils
import source.ContentSource
import text.SubstitutionTextNode
import viewmodels.ViewModelProviders
import wrapper.ContentSourceWrapper

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.X0_2
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth

/**
 * Zero-argument callback whose action on [payload] is selected by [kind].
 */
class DispatchingThunk(val payload: Any?, val kind: Int) : () -> Any? {
    /**
     * The result type depends on kind, so callers must cast it themselves, and each branch relies
     * on its own casts of the payload and of nested fields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The shop screen starts only when the holder's activity is non-null; a null activity
        // makes this kind a no-op.
        0 -> {
            (payload as ActivityHolder).activity?.let(CommonUtils::startShopActivity)
            Unit
        }
        1 -> {
            ((payload as n_2).a as AppNavigation).navigator.navigate("sleep", DispatchLambda(2))
            Unit
        }
        2 -> {
            val node = payload as SubstitutionTextNode
            // The substitution is cleared before the three l_2 calls, so they run on the node
            // without it; this kind returns true rather than Unit.
            node.substitution = null
            l_2.m(node)
            l_2.l(node)
            l_2.k(node)
            true
        }
        3 -> ContentSourceWrapper(payload as ContentSource)
        // Marks the prompt as settled: sets dontshowagain, clears remindmelater, restarts the
        // first-launch time at now and the launch count at zero, then commits through apply, which
        // writes asynchronously.
        4 -> (payload as SharedPreferences.Editor).run {
            putBoolean("dontshowagain", true)
            putBoolean("remindmelater", false)
            putLong("date_firstlaunch", System.currentTimeMillis())
            putLong("launch_count", 0)
            apply()
            Unit
        }
        5 -> {
            val holder = payload as SavedValueHolder
            val saver = holder.saver
            // A holder whose value is still null throws IllegalArgumentException, so the saver is
            // never called with null.
            val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
            saver.save(holder, value)
        }
        6 -> {
            val source = payload as SavedStateSource
            val map = emptyMap<String, Any?>()
            val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                arrayOf()
            } else {
                val list = ArrayList<Pair<String, Any?>>(map.size)
                for ((key, value) in map) {
                    PairLists.addPair(key, value, list)
                }
                list.toTypedArray()
            }
            val bundle = BundleFactory.fromPairs(*pairs)
            source.stateWriter.writeTo(bundle)
            // Returns null instead of an empty bundle when the state writer added nothing, so
            // callers can tell no saved state from saved state.
            if (!bundle.isEmpty) bundle else null
        }
        7 -> {
            val helperLazy = (payload as AlarmDismisser).databaseHelper as kotlin.g_2<*>
            (helperLazy.value as AlarmsDbHelper).writableDatabase
        }
        8 -> {
            val callback: C_2 = payload as androidx.activity.compose.e_2
            // The flag is set before the callback runs, so the callback sees it; with a null
            // callback this kind only sets the flag.
            callback.a = true
            val onEnabledChanged: FunctionReferenceImpl? = callback.c
            if (onEnabledChanged != null) {
                (onEnabledChanged as () -> Any?).invoke()
            }
            Unit
        }
        9 -> {
            val node = payload as u0_2
            val config = l_2.h(node, i0_2.a) as androidx.compose.foundation.f_2?
            node.z = config
            // A mirrors z: it is rebuilt from the four fields of the config found by the lookup,
            // and both become null when no config is found.
            node.A = if (config != null) {
                androidx.compose.foundation.e_2(config.a, config.b, config.c, config.d)
            } else {
                null
            }
            Unit
        }
        10 -> androidx.compose.foundation.lazy.h_2((payload as b0_2<*>).value as (Any?) -> Any?)
        11 -> {
            val node = payload as androidx.compose.foundation.selection.d_2
            // L receives the negation of K, so a K of true delivers false; this branch does not
            // change K itself.
            node.L.invoke(!node.K)
            Unit
        }
        12 -> {
            l_2.k(payload as androidx.compose.material.ripple.a_2)
            Unit
        }
        13 -> {
            val observer = payload as t_2
            // Notifies every observer map of its invalidated values and clears them; repeats while changes are pending.
            do {
                synchronized(observer.g) {
                    // The c flag stops a nested call on the same thread, which the reentrant lock
                    // would let through, from starting a second pass; finally clears it even when
                    // a callback throws.
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopeMaps = observer.f
                            val content = scopeMaps.a
                            val size = scopeMaps.c
                            for (index in 0 until size) {
                                val scopeMap = content[index] as s_2
                                val invalidated = scopeMap.g
                                val onChanged = scopeMap.a as (Any?) -> Any?
                                val elements = invalidated.b
                                val metadata = invalidated.a
                                // Metadata is read as 64-bit words of eight one-byte slots;
                                // lastGroup is the index of the final word, and a negative value
                                // means there is nothing to scan.
                                val lastGroup = metadata.size - 2
                                // Walks the occupied slots of each metadata group of the set.
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // Only a word that passes this whole-word test is scanned
                                        // slot by slot; other words are skipped at once.
                                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                            // Eight slots for each group before the last and seven
                                            // for the last: with lastGroup 1, group 0 gives
                                            // (-1).inv() ushr 31 = 0, so 8, and group 1 gives
                                            // 0.inv() ushr 31 = 1, so 7.
                                            val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotsInGroup) {
                                                // A slot byte below 128 counts as occupied; its
                                                // element index is group times eight plus slot, so
                                                // group 1, slot 2 reads elements[10].
                                                if ((word and 0xffL) < 128L) {
                                                    onChanged(elements[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            // A short final group ends the scan here, before the
                                            // lastGroup check is reached.
                                            if (slotsInGroup != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // The set is cleared only after all its callbacks have run, so the
                                // next pass sees only values invalidated since.
                                invalidated.e()
                            }
                        } finally {
                            observer.c = false
                        }
                    }
                }
            } while (observer.c())
            Unit
        }
        14 -> {
            val provider: m0_2 = ViewModelProviders.create(payload as o0_2, androidx.fragment.app.b0_2(1), 4)
            (provider.a as ViewModelResolver).resolve(g0_2::class, "androidx.lifecycle.internal.SavedStateHandlesVM") as g0_2
        }
        // Returns the callable's result; any exception it throws propagates out of invoke
        // unchanged.
        15 -> (payload as Callable<*>).call()
        16 -> {
            (payload as Runnable).run()
            Unit
        }
        17 -> {
            val request = payload as androidx.room.coroutines.m_2
            request.a.c(request.b)
        }
        18 -> {
            val factory = payload as androidx.sqlite.db.framework.g_2
            val callback = factory.c
            val name = factory.b
            // A named helper with d set gets a path under noBackupFilesDir, which Android keeps
            // out of automatic backups; otherwise b is passed as given.
            val helper: SQLiteOpenHelper = if (name != null && factory.d) {
                val file = File(factory.a.noBackupFilesDir, name)
                androidx.sqlite.db.framework.f_2(factory.a, file.absolutePath, n_2(2, false), callback, factory.e)
            } else {
                androidx.sqlite.db.framework.f_2(factory.a, factory.b, n_2(2, false), callback, factory.e)
            }
            // The write-ahead logging setting is applied before the helper is returned, so it is
            // in place before a caller opens the database.
            helper.setWriteAheadLoggingEnabled(factory.g)
            helper
        }
        19 -> {
            androidx.work.impl.utils.b_2.a(payload as androidx.work.impl.n_2)
            Unit
        }
        20 -> {
            val workManager = payload as WorkManagerImplHandle
            val database: WorkDatabase = workManager.h
            val context: Context = workManager.f
            // On API 34 and later the scheduler from JobSchedulerAccess is cleared with cancelAll
            // before the per-job cancellation below.
            if (Build.VERSION.SDK_INT >= 34) {
                JobSchedulerAccess.forWorkManager(context).cancelAll()
            }
            val scheduler = context.getSystemService("jobscheduler") as JobScheduler
            val jobs = ScheduledJobs.pendingJobs(context, scheduler)
            // A null or empty pending list skips the loop; each listed job is cancelled by its id.
            if (jobs != null && jobs.isNotEmpty()) {
                for (job in jobs) {
                    ScheduledJobs.cancelJob(scheduler, job.id)
                }
            }
            // The database call runs only after every job cancellation above, and the k_2.b call
            // comes last, after it returns.
            androidx.room.util.performBlocking(database.w().a, false, true, MergedOneArgLambda(21))
            androidx.work.impl.k_2.b(workManager.g, database, workManager.j_2)
            Unit
        }
        21 -> {
            payload as com.google.firebase.sessions.b0_2
            // The payload is only cast, never read; each call yields a new random UUID string.
            UUID.randomUUID().toString()
        }
        22 -> {
            val holder = (payload as AlarmDismisser).navHolder as com.google.firebase.crashlytics.internal.settings.d_2
            (holder.a as RouteNavigator).navigate("exit_dialog", DispatchingLambda(4))
            Unit
        }
        23 -> (payload as WakeLockProvider).powerManager
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WakeLockProvider::class.java.simpleName)
        24 -> {
            val holder = payload as com.google.firebase.crashlytics.internal.settings.d_2
            val navigation = holder.a as AppNavigation
            // The month is read from the state at invoke time, so the route follows the month
            // selected when the action runs, not when it was built.
            val month = ((holder.b as DiaryListViewModel).state.selectedMonth as X0_2<*>).value as YearMonth
            val navigator = navigation.navigator
            val route = DrinkIntentFactory.routeFor(month)
            navigator.controller.navigate(route, null)
            Unit
        }
        25 -> {
            val navigation = (payload as DiaryListActions).navigation
            // Today's date is taken when invoke runs, so a long-lived thunk still navigates to the
            // current day.
            val today: LocalDate = AttributeUtils.currentDate()
            navigation.navigator.navigate(coil3.network.g_2.y(today), DispatchingLambda(11))
            Unit
        }
        26 -> ConnectionFactory.a(payload as ConnectionFactory)
        27 -> Url.d(payload as List<*>)
        28 -> androidx.collection.o0_2(payload as Array<Any?>, 3)
        else -> payload
    }
}
