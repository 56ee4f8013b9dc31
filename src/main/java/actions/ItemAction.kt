/*
 * Runs the action that kind picks on a Message. Only kind 21 acts: it puts the message's text on
 * the clipboard as a plain-text clip labelled with message.name. Other kinds return without
 * effect.
 */
package actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.taltevia.chat.model.Message

/**
 * The item actions that the optimizer merged into one class, chosen by [kind]. Kind 21: the chat
 * screen's action on a long-pressed message of another user, which copies the message's text to
 * the clipboard ([target] is the chat activity).
 */
class ItemAction(val target: Any, val kind: Int) : (Message) -> Unit {
    override fun invoke(message: Message) {
        when (kind) {
            21 -> {
                // For kind 21, target must be a Context, or this cast throws.
                val context = target as Context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(message.name, message.text))
            }
        }
    }
}
