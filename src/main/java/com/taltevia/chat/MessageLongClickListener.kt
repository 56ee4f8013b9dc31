/*
 * Long-click handler that passes the row's current Message to the adapter's itemClickListener.
 */
package com.taltevia.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltevia.chat.model.Message

/**
 * Long press on another user's message row: hands the row's message to the adapter's item action
 * (the chat screen's, ItemAction kind 21).
 */
class MessageLongClickListener(private val adapter: MessageAdapter, private val holder: MessageViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.bindingAdapterPosition
        // A row with no position, such as one being removed or not yet bound, returns false, so
        // the press is not consumed.
        if (position == RecyclerView.NO_POSITION) return false
        adapter.itemClickListener(adapter.differ.currentList[position] as Message)
        return true
    }
}
