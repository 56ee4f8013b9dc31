package com.taltevia.chat

import actions.ItemAction
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.A0_2
import androidx.recyclerview.widget.H0
import androidx.recyclerview.widget.N_2
import androidx.recyclerview.widget.X_2
import background.BackgroundSchedulers
import callbacks.ErrorHandler
import com.taltevia.chat.model.Message
import com.taltevia.chat.model.Profile
import io.reactivex.internal.observers.ConsumerSingleObserver
import mainthread.MainThreadScheduler
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Content adapter for the chat list.
 */
class MessageAdapter(val profile: Profile,
                     val itemClickListener: ItemAction) :
    X_2() {
    /**
     * Holds the current list. Diffs are computed on the shared executor, and results are posted
     * through updateCallback.
     */
    val differ: androidx.recyclerview.widget.h_2

    init {
        val itemCallback = androidx.constraintlayout.core.widgets.analyzer.o_2(21)
        val listListener = N_2(this)
        val updateCallback = androidx.recyclerview.widget.c_2(this)
        // Shared background executor for list diffing
        synchronized(androidx.recyclerview.widget.d_2.a) {
            if (androidx.recyclerview.widget.d_2.b == null) {
                androidx.recyclerview.widget.d_2.b = Executors.newFixedThreadPool(2)
            }
        }
        val executor: ExecutorService = androidx.recyclerview.widget.d_2.b
        val config = H0(0)
        config.a = executor
        config.b = itemCallback
        differ = androidx.recyclerview.widget.h_2(updateCallback, config)
        differ.d.add(listListener)
    }

    override fun getItemCount(): Int {
        // Counts come from the differ's current list, never from a separate copy, so positions
        // always match what was last dispatched.
        return differ.f.size
    }

    override fun getItemViewType(position: Int): Int {
        // A message is treated as the user's own only when senderId equals profile.id.
        return when ((differ.f[position] as Message).senderId) {
            profile.id -> TYPE_OWN_MESSAGE
            else -> TYPE_OTHER_MESSAGE
        }
    }

    override fun onBindViewHolder(viewHolder: A0_2, position: Int) {
        val holder = viewHolder as MessageViewHolder
        val message = differ.f[position] as Message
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
        // Dates are compared by calendar day in the device's default time zone. A message from
        // today shows only its time; an older one shows the medium date followed by the time.
        holder.badgeView.text = when (year == sentYear && month == sentMonth && day == sentDay) {
            true -> DateFormat.getTimeFormat(holder.itemView.context).format(Date(message.date))
            false -> "${DateFormat.getMediumDateFormat(holder.itemView.context).format(Date(message.date))} " +
                        DateFormat.getTimeFormat(holder.itemView.context).format(Date(message.date))
        }
        // Holders are reused, so the attachment area is reset to hidden on every bind.
        holder.attachmentContainer.visibility = View.GONE

        val worker = ChatGptWorker.instance()
        val text = message.text
        // A cached text selects WorkerCall mode 0, and an uncached text selects mode 1.
        val source = if (worker.cache.get(text) != null) {
            io.reactivex.internal.operators.single.a_2(WorkerCall(worker, text, 0))
        } else {
            io.reactivex.internal.operators.single.a_2(WorkerCall(worker, text, 1))
        }
        val scheduler = BackgroundSchedulers.shared
        io.reactivex.internal.functions.b_2.b(scheduler, "scheduler is null")
        // The worker call runs on the shared background scheduler. Its result is delivered on the
        // main thread to MessageResultConsumer, and failures go to ErrorHandler.
        val subscribed = io.reactivex.internal.operators.single.b_2(source, scheduler, 1)
        val observed = io.reactivex.internal.operators.single.b_2(subscribed, MainThreadScheduler.get(), 0)
        observed.subscribe(ConsumerSingleObserver(MessageResultConsumer(holder, message),
            ErrorHandler(holder, 18)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, typeView: Int): A0_2 {
        return when (typeView) {
            TYPE_OTHER_MESSAGE -> {
                MessageViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_message_incoming,
                    parent, false
                ))
                    .apply {
                        // Only incoming messages get the long-press handler.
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
