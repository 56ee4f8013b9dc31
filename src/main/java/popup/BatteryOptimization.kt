/*
 * A stateless singleton whose toString returns the object's own name.
 */
package popup

/** The app is battery-optimized: the system may stop alarms from ringing. */
object BatteryOptimization : PopupState {
    override fun toString() = "BatteryOptimization"
}
