/*
 * One shared map from message text to a derived text; nothing here bounds or clears it.
 */
package app.chat.data

/** Texts worked out for the chat's messages while the chat is open, by message text. */
class ChatCache {
    val cache = HashMap<String, String>()

    companion object {
        val instance = ChatCache()
    }
}
