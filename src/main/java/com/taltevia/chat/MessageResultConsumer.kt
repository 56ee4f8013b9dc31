/*
 * Rx consumer that applies a computed link preview to the one row and message it was created for.
 */
package com.taltevia.chat

import android.view.View
import com.taltevia.chat.model.Message
import io.reactivex.functions.Consumer

/**
 * Shows a message row's link preview once WorkerCall has worked it out (on the main thread): a
 * non-empty preview opens the row's attachment area with the preview text, and a tap on it opens
 * the message's link (LinkClickListener); an empty one leaves the area hidden.
 */
class MessageResultConsumer(private val holder: MessageViewHolder, private val message: Message) : Consumer<String> {
    override fun accept(preview: String) {
        // An empty preview hides the whole container, which also hides any preview left from an
        // earlier bind of this recycled holder.
        if (preview.isEmpty()) {
            holder.attachmentContainer.visibility = View.GONE
            return
        }
        holder.attachmentTextView.text = preview
        // The image view is hidden because these previews are text only.
        holder.attachmentImageView.visibility = View.GONE
        holder.attachmentContainer.visibility = View.VISIBLE
        // Each non-empty preview sets a new click listener, replacing one left from an earlier
        // message in this holder.
        holder.attachmentContainer.setOnClickListener(LinkClickListener(holder, message))
    }
}
