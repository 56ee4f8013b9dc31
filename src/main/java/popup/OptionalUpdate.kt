package popup

/** A newer version is out: the update prompt can be dismissed. */
object OptionalUpdate : UpdatePopup(false)
