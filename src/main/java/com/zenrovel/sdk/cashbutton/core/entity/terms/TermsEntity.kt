/*
 * Reads the terms.json asset into a list of TermsEntity records, each taking its id, title and
 * link by key from one item of the parsed JSON array.
 */
package com.zenrovel.sdk.cashbutton.core.entity.terms

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.extension.assetText
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import org.json.JSONArray

internal data class TermsEntity(
    val id: String?,
    val title: String?,
    val linkUrl: String?
) {
    companion object {
        /**
         * The asset text must parse as a JSON array or the JSONArray constructor throws, and items
         * are added in the order until hands them over.
         */
        fun createTermsList(context: Context): List<TermsEntity> {
            return mutableListOf<TermsEntity>().apply {
                JSONArray(context.assetText("terms.json")).until {
                    add(
                        TermsEntity(
                            id = it.toStringValue(key = "id"),
                            title = it.toStringValue(key = "title"),
                            linkUrl = it.toStringValue(key = "linkUrl")
                        )
                    )
                }
            }
        }
    }
}
