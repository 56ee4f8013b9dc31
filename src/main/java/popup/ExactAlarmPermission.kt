/*
 * One shared instance with no fields; toString yields the object name.
 */
package popup

/** The exact alarm permission is missing: alarms could ring late. */
object ExactAlarmPermission : PopupState {
    override fun toString() = "ExactAlarmPermission"
}
