/*
 * Logs under one fixed tag, gated by level, and finds the running-process entry for this app.
 * getCurrentProcess first searches listProcessesWithSameUid for an entry matching the current pid.
 * Only if none matches does it build an entry itself, using whichever process name the OS version
 * allows and fixed values for c and d. Each entry is assembled through e0_2 by setting a, b, c and
 * d, then calling a().
 */
package app.crash.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import m5.I0_2
import m5.e0_2
import m5.f0_2

class ProcessHelper {

    fun logDebug(message: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logVerbose(message: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(message: String?, ex: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, ex)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // Log.INFO is 4, so info, warn and error always pass, while debug (3) and verbose (2) log
        // only when Log.isLoggable enables the tag. For example, logDebug stays silent by default,
        // and logWarning never does.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun getCurrentProcess(context: Context): I0_2 {
        val myPid = Process.myPid()
        val currentProcess =
            listProcessesWithSameUid(context).firstOrNull { (it as f0_2).b == myPid }
        if (currentProcess != null) {
            return currentProcess
        }

        // Above API 33 the name comes from Process.myProcessName, and the !! throws if that is
        // null. API 28 to 33 use Application.getProcessName, or an empty string if it returns
        // null, and older versions get an empty name.
        @Suppress("DEPRECATION") val processName = when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()!!
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName() ?: ""
            }

            else -> {
                ""
            }
        }
        // the flag byte records which builder fields have been set
        return e0_2().apply {
            a = processName
            b = myPid
            e = (e.toInt() or 1).toByte()
            // Unlike the listed entries, the built entry gets fixed c = 0 and d = false instead of
            // the process importance and a default-name check.
            c = 0
            d = false
            e = (e.toInt() or 2 or 4).toByte()
        }.a()
    }

    companion object {
        @JvmField
        val instance: ProcessHelper = ProcessHelper()

        @JvmField
        val fallback: ProcessHelper = ProcessHelper()

        @JvmStatic
        fun listProcessesWithSameUid(context: Context): List<I0_2> {
            val uid: Int = context.applicationInfo.uid
            val defaultProcessName: String? = context.applicationInfo.processName
            // The as? cast yields null if the service is not an ActivityManager, and that null
            // leads to an empty list below.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

            // A null manager and a null process list both yield an empty result; only processes
            // sharing this app's uid are kept.
            @Suppress("DEPRECATION") val sameUidAppProcesses = (am
                ?.runningAppProcesses
                ?: listOf())
                .filterNotNull()
                .filter {
                    it.uid == uid
                }.map {
                    // A single running process without a name throws and aborts the whole listing,
                    // not just that entry.
                    val processName = it.processName ?: throw NullPointerException("Null processName")
                    e0_2().apply {
                        a = processName
                        b = it.pid
                        e = (e.toInt() or 1).toByte()
                        c = it.importance
                        e = (e.toInt() or 2).toByte()
                        // d is true only for the process whose name equals the application's
                        // default process name.
                        d = processName == defaultProcessName
                        e = (e.toInt() or 4).toByte()
                    }.a()
                }
            return sameUidAppProcesses
        }
    }

}
