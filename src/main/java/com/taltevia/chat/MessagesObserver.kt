/*
 * LiveData observer that passes each message list to the adapter's differ.
 */
package com.taltevia.chat

import androidx.lifecycle.Observer
import com.taltevia.chat.model.Message
import ui.chat.binding.ChatBinding

/**
 * Hands each new message list of the chat's view model to the message list's adapter and, once
 * the list is shown, scrolls to the newest message at its end.
 */
class MessagesObserver(private val activity: ChatActivity) : Observer<List<Message>> {
    override fun onChanged(value: List<Message>) {
        val list = (activity.binding as ChatBinding).messageList
        val adapter = list.adapter as MessageAdapter
        // The scroll waits for the differ's commit callback, so the last position exists when it
        // is scrolled to. An empty list skips the scroll, since size - 1 would be -1.
        adapter.differ.submitList(value) {
            if (value.isNotEmpty()) list.scrollToPosition(value.size - 1)
        }
    }
}
