/*
 * A singleton state with no data; toString gives its plain name.
 */
package popup

/** The ad consent form (through the consent manager). */
object ConsentPopup : PopupState {
    override fun toString() = "ConsentPopup"
}
