/*
 * Holds video ad settings that Gson fills from JSON by each @SerializedName key; nullable fields
 * stay null when their key is missing.
 */
package com.zenvitec.lib.apiclient.feature.ad

import com.google.gson.annotations.SerializedName

/**
 * The webViewMode property is read from the JSON key visible_final, not from a key matching its
 * name.
 */
data class VideoAdMetadataEntity(
    @SerializedName("minimum_time")
    val minimumTime: VideoAdMinimumTime?,
    @SerializedName("show_landing_page_on_overlay")
    val showLandingPageOnOverlay: Boolean,
    @SerializedName("final_landing_beacon")
    val finalLandingBeacon: String?,
    @SerializedName("postback_url")
    val postbackUrl: String?,
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("visible_final")
    val webViewMode: Boolean
)
