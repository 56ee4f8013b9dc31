/*
 * Decodes the second dot-separated segment of a token and reads one field.
 */
package com.syrorel.shakeit.core.consent

import android.util.Base64
import org.json.JSONObject

/** Reads claims from the payload of a JWT (header.payload.signature) without verifying it. */
object SafeJwtParser {
    /**
     * The token's "platform" claim, or null when the payload has none. A token without a payload
     * part, or whose payload is not base64url JSON, throws.
     */
    @JvmStatic
    fun getPlatform(token: String): String? {
        // For a.b.c this picks b. A token without a dot has no index 1 and throws
        // IndexOutOfBoundsException.
        val payload = token.split(".")[1]
        // Bad base64 makes decode throw IllegalArgumentException, and text that is not JSON makes
        // the constructor throw JSONException.
        val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        return if (json.has("platform")) json.getString("platform") else null
    }
}
