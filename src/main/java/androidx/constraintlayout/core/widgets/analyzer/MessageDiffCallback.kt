/*
 * Tells a list differ how to match Message items and how to compare them. kind is stored but not
 * read here.
 */
package androidx.constraintlayout.core.widgets.analyzer

import androidx.recyclerview.widget.DiffUtil
import com.taltevia.chat.model.Message

/**
 * The app's item diff callbacks that the optimizer merged here, chosen by [kind]. Kind 21: the
 * chat's messages (MessageAdapter's differ). A message has no id of its own: the same sender at
 * the same time is the same message, and it is unchanged while all its fields are equal.
 */
class MessageDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Message>() {
    /**
     * Two messages from the same sender with the same date count as one item, even if their other
     * fields differ. areContentsTheSame then reports the difference through Message's equals.
     */
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.senderId == newItem.senderId && oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem == newItem
}
