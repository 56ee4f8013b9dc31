/*
 * Streams messages from a Firebase Realtime Database path into LiveData and sends messages the
 * user types. Reading items attaches a child listener to the last 20 entries; MessageListener
 * emits each added message and MessageAppender grows the list. Text pushed into messageSubject
 * becomes a Message built from the profile and goes to SendMessage. Both subscriptions pass
 * through autoDispose, and onCleared empties the shared ChatCache.
 */
package com.taltevia.chat

import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatCache
import app.chat.data.SendMessage
import com.taltevia.chat.model.Message
import com.taltevia.chat.model.Profile
import com.google.firebase.database.FirebaseDatabase
import com.syrorel.shakeit.presentation.BaseViewModel
import com.syrorel.shakeit.v7.data.repository.UserRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

class ChatViewModel() : BaseViewModel() {

    // The chat screen's view model is made by the activity's view-model provider and given its
    // room (database, path), the user's profile and the user store before anything reads them.
    lateinit var database: FirebaseDatabase
    lateinit var path: String
    lateinit var profile: Profile
    lateinit var repository: UserRepository

    constructor(database: FirebaseDatabase, path: String, profile: Profile) : this() {
        this.database = database
        this.path = path
        this.profile = profile
    }

    // Listens to the last 20 messages under the path and appends each new one to the list
    val items by lazy {
        val liveData = MutableLiveData<List<Message>>()
        autoDispose(
            Observable.create<Message> { emitter ->
                val ref = database.getReference(path)

                val listenerQuery = ref.limitToLast(20)

                // If the subscriber has already disposed, return before attaching so no listener
                // is added without a matching removal.
                if (emitter.isDisposed) return@create

                val childEventListener = MessageListener(emitter)

                listenerQuery.addChildEventListener(childEventListener)

                // Disposing the subscription, for example through autoDispose, detaches the
                // listener from the query.
                emitter.setDisposable(Disposables.fromAction { listenerQuery.removeEventListener(childEventListener) })
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(MessageAppender(liveData), ItemsErrorLogger)
        liveData
    }

    val itemsSubject = MutableLiveData<String>()

    /**
     * switchMapCompletable cancels a send still in progress when newer text arrives; each text is
     * stamped with the current time and the profile's name, image and id.
     */
    val messageSubject = PublishSubject.create<String>().apply {
        autoDispose(
            this.switchMapCompletable { message ->
                Message(
                    text = message,
                    name = profile.name,
                    thumbnailUrl = profile.profileImageUrl,
                    date = System.currentTimeMillis(),
                    senderId = profile.id
                ).let {
                    Completable.create(SendMessage(this@ChatViewModel, it))
                }
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(EmptyAction, ErrorLogger)
    }

    /**
     * Empties the shared ChatCache singleton before the base class finishes clearing.
     */
    override fun onCleared() {
        ChatCache.instance.cache.clear()
        super.onCleared()
    }
}
