/*
 * Models an update prompt as a popup state whose equality and hash follow force alone, and whose
 * string names the kind.
 */
package popup

/**
 * An app update prompt, [force]d or optional. Two update popups of the same kind are equal, so
 * handling one records that kind as done.
 */
open class UpdatePopup(val force: Boolean) : PopupState {
    override fun equals(other: Any?): Boolean = other is UpdatePopup && other.force == force

    override fun hashCode(): Int = force.hashCode()

    override fun toString() = if (force) "ForceUpdate" else "OptionalUpdate"
}
