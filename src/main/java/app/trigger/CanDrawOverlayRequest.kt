package app.trigger

/**
 * Asks the alarm editor to open the overlay permission settings (turning on home-button protect
 * needs the app to draw over other apps).
 */
object CanDrawOverlayRequest
