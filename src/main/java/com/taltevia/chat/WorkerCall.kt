/*
 * Callable that computes a message's link preview and stores it in ChatCache's map, keyed by the
 * raw, untrimmed text.
 */
package com.taltevia.chat

import android.net.Uri
import android.util.Patterns
import app.chat.data.ChatCache
import java.util.concurrent.Callable

/**
 * Works out the link preview of one chat message on the background scheduler (MessageAdapter's
 * bind). Mode 0 reads the preview already kept in the chat's cache; mode 1 works it out: a message
 * whose whole text is a web link previews as the link's host, any other text has no preview ("").
 * The result is kept in the cache by the message's text, so a row bound again reads it back.
 */
class WorkerCall(private val worker: ChatCache, private val text: String, private val mode: Int) : Callable<String> {
    override fun call(): String {
        // Any mode other than 0 skips the lookup and recomputes. A cached "" counts as a hit, so
        // texts without a link are not checked again.
        if (mode == 0) {
            val cached = worker.cache[text]
            if (cached != null) return cached
        }
        val link = text.trim()
        val preview = if (link.isNotEmpty() && Patterns.WEB_URL.matcher(link).matches()) {
            Uri.parse(if (link.contains("://")) link else "https://$link").host ?: link
        } else {
            ""
        }
        // Writes take the map's lock, and the stored value replaces any earlier one for the same
        // text.
        synchronized(worker.cache) { worker.cache[text] = preview }
        return preview
    }
}
