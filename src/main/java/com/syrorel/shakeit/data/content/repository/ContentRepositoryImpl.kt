/*
 * Builds promotional content and ads from tab-separated spreadsheet rows, picking one matching
 * entry at random per request. getContentMetadataList and getPromotionalAdMetadataList fetch a
 * sheet tab, split each line on tabs and keep the rows whose language column matches, ignoring
 * case. getAlarmListContent picks one such row and resolves its link through getContentByUrl and
 * the metadata fetcher.
 */
package com.syrorel.shakeit.data.content.repository

import app.content.ContentMetaData
import app.promotion.ad.PromotionalAd
import com.syrorel.shakeit.data.content.remote.SpreadSheetFetcher
import com.syrorel.shakeit.data.content.remote.UrlMetadataFetcher
import kotlin.collections.randomOrNull

class ContentRepositoryImpl(
    private val remoteSource: UrlMetadataFetcher,
) {
    suspend fun getAlarmListContent(language: String): app.promotion.ad.Content? {
        val contents = getContentMetadataList("YOUR_SPREADSHEET_ID", language)
        // Returns null when no row matches the language, before any URL is fetched.
        val contentMetaData = contents.randomOrNull() ?: return null
        val content = getContentByUrl(contentMetaData.linkUrl)
        // "description" entries show the page description as the title
        if (contentMetaData.category == "description") {
            return app.promotion.ad.Content(
                linkUrl = content.linkUrl,
                title = content.description,
                description = null,
                imageUrl = content.imageUrl,
            )
        }

        return content
    }

    suspend fun getContentByUrl(url: String): app.promotion.ad.Content {
        val metadata = remoteSource.fetchMetadata(url)
        val title: String? = null
        val description: String? = null

        return app.promotion.ad.Content(
            linkUrl = metadata.linkUrl,
            title = title?.takeIf { it.isNotBlank() } ?: metadata.title,
            description = if (title.isNullOrBlank()) metadata.description else description,
            imageUrl = metadata.imageUrl,
        )
    }

    suspend fun getContentMetadataList(
        spreadSheetId: String,
        language: String,
    ): List<ContentMetaData> {
        val text = SpreadSheetFetcher.fetch(spreadSheetId, "619121108")
        // Each line is trimmed before splitting, so leading or trailing tabs add no empty columns;
        // for example "url\tnews\ten" gives three columns.
        val rows = text
            .map { it.trim().split("\t").map { s -> s.trim() } }

        return rows.mapNotNull { cols ->
            if (cols.size >= 3 && language.equals(cols[2], ignoreCase = true)) {
                ContentMetaData(cols[0], cols[1], cols[2])
            } else {
                null
            }
        }
    }

    suspend fun getMyDayAd(language: String): PromotionalAd? {
        val ads = getPromotionalAdMetadataList("YOUR_SPREADSHEET_ID", language)
        // Null when no ad row matches the language.
        val ad = ads.randomOrNull()
        return ad
    }

    suspend fun getPromotionalAdMetadataList(
        spreadSheetId: String,
        language: String,
    ): List<PromotionalAd> {
        val text = SpreadSheetFetcher.fetch(spreadSheetId, "1580123632")
        val rows = text.map { it.trim().split("\t").map { s -> s.trim() } }

        return rows.mapNotNull { cols ->
            if (cols.size >= 6 && language.equals(cols[1], ignoreCase = true)) {
                PromotionalAd(
                    language = cols[1],
                    appName = cols[2],
                    title = cols[3],
                    description = cols[4],
                    imageUrl = cols[5],
                    packageName = cols[0],
                )
            } else {
                null
            }
        }
    }
}
