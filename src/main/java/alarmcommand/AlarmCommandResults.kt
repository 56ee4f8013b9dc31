package alarmcommand

/** An alarm command that found no alarm under the given id. */
object AlarmNotFound

/** An alarm command that finished with no alarm left ringing for it. */
object AlarmDone

/** An alarm command after which the platform holds the alarm; [id] is the time it rings at (epoch ms). */
data class AlarmSaved(val id: Long)

/** When the alarm a command left scheduled rings, or null when it scheduled none. */
fun Any.idOrNull(): Long? = (this as? AlarmSaved)?.id
