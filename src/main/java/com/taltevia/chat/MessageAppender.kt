/*
 * Adds each received message to the LiveData list by copying the current list, or an empty one if
 * unset, and setting the copy.
 */
package com.taltevia.chat

import androidx.lifecycle.MutableLiveData
import com.taltevia.chat.model.Message
import io.reactivex.functions.Consumer

class MessageAppender(
    private val items: MutableLiveData<List<Message>>
) : Consumer<Message> {
    override fun accept(t: Message) {
        items.value.orEmpty().toMutableList().apply {
            add(t)
            items.value = this
        }
    }
}
