/*
 * Serves two fixed HTML pages from a local JDK HttpServer and checks what ContentRepositoryImpl
 * builds from them through UrlMetadataFetcher. It expects the Open Graph title, description and
 * image with entities decoded, or else the trimmed title tag with no description or image.
 */
package com.syrorel.shakeit.data.content.repository

import app.promotion.ad.Content
import com.sun.net.httpserver.HttpServer
import com.syrorel.shakeit.data.content.remote.UrlMetadataFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

/** A linked page becomes the link-preview ad: its Open Graph data, entities decoded, else its title. */
class ContentRepositoryImplTest {
    @Test
    fun pagePreviewReadsOpenGraphTagsAndFallsBackToTheTitle() = runBlocking {
        val pages = mapOf(
            "/og" to """<html><head><meta property="og:title" content="Tom &amp; Jerry &#x41;"/>""" +
                """<meta property="og:description" content="Cat &lt;3 mouse"><meta property="og:image" content="http://img/1.png"></head></html>""",
            "/plain" to "<html><head><title> Plain page </title></head></html>",
        )
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        pages.forEach { (path, body) ->
            server.createContext(path) { exchange ->
                val bytes = body.toByteArray()
                // The body length is sent as a fixed Content-Length, so the client reads the whole
                // page.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val repository = ContentRepositoryImpl(UrlMetadataFetcher())
            // &amp; and the hex reference &#x41; become & and A, and &lt; becomes <.
            assertEquals(Content("$base/og", "Tom & Jerry A", "Cat <3 mouse", "http://img/1.png"), repository.getContentByUrl("$base/og"))
            assertEquals(Content("$base/plain", "Plain page", null, null), repository.getContentByUrl("$base/plain"))
        } finally {
            // stop(0) shuts down at once, and finally runs it even when an assertion fails.
            server.stop(0)
        }
    }
}
