package popup

/** The installed version is below the minimum: the update prompt can't be dismissed. */
object ForceUpdate : UpdatePopup(true)
