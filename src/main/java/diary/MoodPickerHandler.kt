/*
 * A single-method interface, so a Kotlin lambda can serve as the handler.
 */
package diary

/** Hears the mood picker sheet's close: the mood chosen then, or null when none was. */
fun interface MoodPickerHandler {
    fun onDismiss(mood: Any?)
}
