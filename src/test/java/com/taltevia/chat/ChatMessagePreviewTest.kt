/*
 * Runs WorkerCall against a ChatCache to check what a chat row previews: the host for a link, an
 * empty string for plain text, and a stored cache entry when one is present.
 */
package com.taltevia.chat

import app.chat.data.ChatCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat row's link preview: a link previews as its host, other text has none, and the cache answers again. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagePreviewTest {
    @Test
    fun aLinkPreviewsAsItsHostOtherTextHasNoneAndTheCacheIsRead() {
        val cache = ChatCache()

        assertEquals("example.com", WorkerCall(cache, "https://example.com/page", 1).call())
        assertEquals("", WorkerCall(cache, "good morning", 1).call())

        // The entry is written straight into the cache map, so the next call has to return "kept"
        // and not the host it would work out from the link.
        cache.cache["https://example.com/page"] = "kept"
        assertEquals("kept", WorkerCall(cache, "https://example.com/page", 0).call())
    }
}
