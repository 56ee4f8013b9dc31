/*
 * Logs a failure together with its throwable through AdErrorLogger, with a message naming subject;
 * kind 22 picks the listener wording, and every other kind, not only 23, picks the scheduling
 * wording.
 */
package N

import logging.AdErrorLogger

/**
 * Reports a failure that the alarm runtime swallows so that its remaining work goes on: kind 22 is
 * a change listener that threw (AlarmOperations), kind 23 an alarm that could not be scheduled
 * (AlarmPlatformSync). The failure is logged with what failed.
 */
class ErrorHandler(
    private val kind: Int,
    @Suppress("unused") private val flag: Byte,
) : (Any, Throwable) -> Unit {
    override fun invoke(subject: Any, throwable: Throwable) {
        val what = if (kind == 22) "Alarm change listener $subject failed" else "Alarm $subject failed to schedule"
        AdErrorLogger.errorWithCause(what, throwable)
    }
}
