/*
 * Serializable inline wrapper for a completion window string, with a "24h" preset.
 */
package batch

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CompletionWindow(
    val value: String
) {
    companion object {
        val TwentyFourHours: CompletionWindow = CompletionWindow("24h")
    }
}
