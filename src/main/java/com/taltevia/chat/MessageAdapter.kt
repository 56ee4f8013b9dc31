/*
 * Shows chat messages in a RecyclerView whose list is held by an AsyncListDiffer; the differ
 * computes diffs off the main thread and forwards the resulting updates to this adapter. Each
 * row's type comes from comparing the message's senderId with the profile id: own messages use the
 * outgoing layout, and others use the incoming layout with a long-click listener. Binding fills in
 * the name, text, avatar and a timestamp, and hides the attachment container. It then runs a
 * ChatCache call on the io scheduler and hands the result to MessageResultConsumer on the main
 * thread.
 */
package com.taltevia.chat

import actions.ItemAction
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder as A0_2
import com.taltevia.chat.R
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.MessageListListener
import androidx.recyclerview.widget.RecyclerView.Adapter as X_2
import io.reactivex.schedulers.Schedulers as BackgroundSchedulers
import callbacks.ErrorHandler
import com.taltevia.chat.model.Message
import com.taltevia.chat.model.Profile
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadScheduler
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Content adapter for the chat list.
 */
class MessageAdapter(val profile: Profile,
                     val itemClickListener: ItemAction) :
    X_2<A0_2>() {
    /**
     * Holds the current list. Item count, view type and binding all read its currentList, and
     * updates reach the adapter through the update callback set in init.
     */
    val differ: androidx.recyclerview.widget.AsyncListDiffer<Message>

    init {
        val itemCallback = androidx.constraintlayout.core.widgets.analyzer.MessageDiffCallback(21)
        val listListener = MessageListListener(this)
        // Forwards the differ's computed inserts, removals, moves and changes to this adapter's
        // notify methods.
        val updateCallback = androidx.recyclerview.widget.AdapterListUpdateCallback(this)
        // The differ computes list diffs on the config's shared background executor
        val config = AsyncDifferConfig.Builder(itemCallback).build()
        differ = androidx.recyclerview.widget.AsyncListDiffer(updateCallback, config)
        // The list listener is called each time the differ commits a new list.
        differ.addListListener(listListener)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A sender id equal to the profile's id selects the outgoing type 2, and any other id
        // selects type 1.
        return when ((differ.currentList[position] as Message).senderId) {
            profile.id -> TYPE_OWN_MESSAGE
            else -> TYPE_OTHER_MESSAGE
        }
    }

    override fun onBindViewHolder(viewHolder: A0_2, position: Int) {
        val holder = viewHolder as MessageViewHolder
        val message = differ.currentList[position] as Message
        holder.titleView.text = message.name
        holder.subtitleView.text = message.text
        holder.avatarView.setImageURI(message.thumbnailUrl)
        val date = message.date
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)
        val sent = Calendar.getInstance()
        sent.timeInMillis = date
        val sentYear = sent.get(Calendar.YEAR)
        val sentMonth = sent.get(Calendar.MONTH)
        val sentDay = sent.get(Calendar.DAY_OF_MONTH)
        // Compares year, month and day in the default time zone. A message sent today shows only
        // the locale time, while an older one shows the medium date, a space, then the time.
        holder.badgeView.text = when (year == sentYear && month == sentMonth && day == sentDay) {
            true -> DateFormat.getTimeFormat(holder.itemView.context).format(Date(message.date))
            false -> "${DateFormat.getMediumDateFormat(holder.itemView.context).format(Date(message.date))} " +
                        DateFormat.getTimeFormat(holder.itemView.context).format(Date(message.date))
        }
        // Reset on every bind because a recycled holder may still carry the state of an earlier
        // message.
        holder.attachmentContainer.visibility = View.GONE

        val worker = app.chat.data.ChatCache.instance
        val text = message.text
        // Chooses WorkerCall mode 0 when the cache already holds an entry for this text, and mode
        // 1 otherwise. The cache lookup itself runs on the main thread.
        val source = if (worker.cache.get(text) != null) {
            io.reactivex.Single.fromCallable(WorkerCall(worker, text, 0))
        } else {
            io.reactivex.Single.fromCallable(WorkerCall(worker, text, 1))
        }
        val scheduler = BackgroundSchedulers.io()
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        val subscribed = source.subscribeOn(scheduler)
        // The call runs on the io scheduler and its result arrives on the main thread, so
        // MessageResultConsumer and ErrorHandler can touch the holder's views.
        val observed = subscribed.observeOn(MainThreadScheduler.mainThread())
        observed.subscribe(ConsumerSingleObserver(MessageResultConsumer(holder, message),
            ErrorHandler(holder, 18)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, typeView: Int): A0_2 {
        return when (typeView) {
            TYPE_OTHER_MESSAGE -> {
                // Only incoming rows get a long-click listener. It is attached once per created
                // holder and stays with the holder when it is recycled.
                MessageViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_message_incoming,
                    parent, false
                ))
                    .apply {
                        itemView.setOnLongClickListener(MessageLongClickListener(this@MessageAdapter, this))
                    }
            }
            TYPE_OWN_MESSAGE -> {
                MessageViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_message_outgoing,
                    parent, false
                ))
            }
            else -> throw IllegalArgumentException()
        }
    }

    companion object {
        private const val TYPE_OTHER_MESSAGE = 1
        private const val TYPE_OWN_MESSAGE = 2
    }
}
