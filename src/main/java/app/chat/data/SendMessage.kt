/*
 * Stores a chat message under a fresh child of the room's path when the Completable is subscribed.
 */
package app.chat.data

import com.taltevia.chat.ChatViewModel
import com.taltevia.chat.model.Message
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Writes the message as a new child of the chat room's path and completes once it is stored. */
class SendMessage(
    private val viewModel: ChatViewModel,
    private val message: Message,
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // push makes a new unique key, so sending the same message again adds a second copy.
            // The emitter completes as soon as setValue returns. A thrown exception goes to
            // tryOnError, which drops it if the subscriber is already gone.
            viewModel.database.getReference(viewModel.path).push().setValue(message)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
