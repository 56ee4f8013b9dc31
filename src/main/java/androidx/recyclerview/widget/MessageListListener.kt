/*
 * Redraws the row that was previously last whenever a newly applied message list has grown.
 */
package androidx.recyclerview.widget

import com.taltevia.chat.model.Message

/**
 * The chat message adapter's list listener (the optimizer moved it here): when a new list
 * becomes current and messages were added at its end, the row that was last before them is
 * bound again, so its row is drawn with the list as it now stands.
 */
class MessageListListener(private val adapter: RecyclerView.Adapter<*>) : AsyncListDiffer.ListListener<Message> {
    override fun onCurrentListChanged(previousList: MutableList<Message>, currentList: MutableList<Message>) {
        // Any growth counts, wherever the new rows landed; for example, 5 rows becoming 7 rebinds
        // position 4. An empty previous list is skipped, because the index would be -1.
        if (previousList.isNotEmpty() && currentList.size > previousList.size) {
            adapter.notifyItemChanged(previousList.size - 1)
        }
    }
}
