/*
 * Turns Firebase child events into an Observable of Message values; only additions are forwarded,
 * and every other callback does nothing.
 */
package com.taltevia.chat

import com.taltevia.chat.model.Message
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import io.reactivex.ObservableEmitter

class MessageListener(
    private val emitter: ObservableEmitter<Message>
) : ChildEventListener {
    /**
     * Cancellation is not passed to the emitter, so the stream neither fails nor completes here.
     */
    override fun onCancelled(error: DatabaseError) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // A null result from getValue is skipped instead of being emitted.
        snapshot.getValue(Message::class.java)?.also {
            emitter.onNext(it)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }
}
