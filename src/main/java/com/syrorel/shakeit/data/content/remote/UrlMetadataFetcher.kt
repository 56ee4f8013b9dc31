/*
 * Downloads the page through a per-instance OkHttpClient on the IO dispatcher and scans the raw
 * HTML with three regexes. The title falls back to the trimmed title tag, the description falls
 * back to name=description, and the image has no fallback. Every value found goes through
 * HtmlEntityDecoder.
 */
package com.syrorel.shakeit.data.content.remote

import app.promotion.ad.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Reads a page's link-preview data: its Open Graph title, description and image, else its <title>. */
class UrlMetadataFetcher {
    private val client = OkHttpClient()

    suspend fun fetchMetadata(url: String): Content = withContext(Dispatchers.IO) {
        val html = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("Page request failed: ${response.code}")
            response.body?.string().orEmpty()
        }
        Content(
            linkUrl = url,
            title = meta(html, "og:title") ?: TITLE.find(html)?.groupValues?.get(1)?.trim()?.let(HtmlEntityDecoder::decodeHtmlEntities),
            description = meta(html, "og:description") ?: meta(html, "description"),
            imageUrl = meta(html, "og:image"),
        )
    }

    /**
     * Attribute names are lowercased before lookup but values are not. For a meta tag with
     * property og:title and content Hi, property matches and Hi is returned. The first matching
     * tag wins.
     */
    private fun meta(html: String, name: String): String? =
        META.findAll(html).firstNotNullOfOrNull { tag ->
            val attributes = ATTRIBUTE.findAll(tag.value).associate { it.groupValues[1].lowercase() to it.groupValues[3] }
            if (attributes["property"] == name || attributes["name"] == name) attributes["content"] else null
        }?.let(HtmlEntityDecoder::decodeHtmlEntities)

    private companion object {
        val META = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE)
        // The backreference makes the closing quote match the opening one. Unquoted values are not
        // captured.
        val ATTRIBUTE = Regex("([a-zA-Z:-]+)\\s*=\\s*([\"'])(.*?)\\2")
        val TITLE = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    }
}
