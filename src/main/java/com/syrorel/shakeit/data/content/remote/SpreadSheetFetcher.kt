/*
 * Downloads one sheet, chosen by spreadsheet id and gid, as TSV through one shared OkHttpClient on
 * the IO dispatcher.
 */
package com.syrorel.shakeit.data.content.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Reads one sheet of a published spreadsheet as tab-separated text, one row per line. */
object SpreadSheetFetcher {
    private val client = OkHttpClient()

    suspend fun fetch(spreadSheetId: String, gid: String): List<String> = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url("https://docs.google.com/spreadsheets/d/$spreadSheetId/export?format=tsv&gid=$gid")
            .build()
        // use closes the response even when the status check throws IOException with the code.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("Sheet request failed: ${response.code}")
            // A missing body gives an empty list. A body of a, a blank line and b gives [a, b],
            // with tabs kept inside each row.
            response.body?.string().orEmpty().lines().filter { it.isNotBlank() }
        }
    }
}
