/*
 * A stateless singleton whose toString returns its name instead of a hash.
 */
package popup

/** The full-screen notification permission is missing: an alarm can't open over the lock screen. */
object FullScreenIntentPermission : PopupState {
    override fun toString() = "FullScreenIntentPermission"
}
