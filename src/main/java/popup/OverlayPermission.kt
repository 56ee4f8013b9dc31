package popup

/** The draw-over-other-apps permission is missing: the mission screen can't open over other apps. */
object OverlayPermission : PopupState {
    override fun toString() = "OverlayPermission"
}
