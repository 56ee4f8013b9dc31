/*
 * Sends the SDK's GraphQL calls: a remote-config request at start-up, plus invoke and send-event
 * mutations. It also builds the ad-request input. Each call reads the session from
 * AdropSdk.holder.getInstance() and wraps fields in Optional for the generated input types. It
 * then runs the call through AdropApiClient.executeWithRetry on the client that selectClient
 * picks. The event methods return true only when the server's message is "ok".
 */
package ad.banner

import android.content.res.Configuration
import com.apollographql.apollo3.api.Optional
import io.adrop.ads.TrackingEvent as AdEventType
import io.adrop.ads.model.AdropErrorCode
import io.adrop.ads.model.AdropTheme
import app.ad.GetRemoteConfigQuery
import operations.InvokeMutation
import operations.SendEventMutation
import app.analytics.model.AdRequest
import types.AdSize
import app.analytics.model.InvokeInput
import app.analytics.model.RemoteConfigInput
import app.analytics.model.UserEventInput
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AdropAdService() {

    internal val client = AdropApiClient()

    /**
     * Returns the raw AdropResponse, so callers must check errorCode before reading response.
     */
    suspend fun sendInitRequest(): AdropResponse {
        val appData = AdropSdk.holder.getInstance().session
        val adropUid = appData.adropUid
        val sdkVersion = appData.lazyConfig.value
        val displayTag = appData.displayTag
        var hash = ""
        try {
            // Sends a 64-character SHA-256 hex digest of displayTag instead of the tag itself.
            // %02x pads each byte to two digits: 0x0a gives "0a" and -1 gives "ff".
            val bytes = MessageDigest.getInstance("SHA-256").digest(displayTag.toByteArray())
            val builder = StringBuilder()
            for (b in bytes) {
                builder.append(String.format("%02x", b))
            }
            hash = builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            // the hash stays empty
        }
        val packageName = AdropDefaults.packageName()
        val debug = AdropDefaults.appDebuggable.value
        // An empty externalUid becomes null, so the input below omits the field instead of sending
        // an empty string.
        val userId = appData.externalUid.ifEmpty { null }
        val configVersion = appData.marketingConsent?.toString()
        val configUpdatedAt = appData.marketingConsentedAt


        // The arguments are positional and follow the generated constructor. Only the three
        // nullable session values switch between Absent and Present.
        val params =
            RemoteConfigInput(
                adropUid,
                sdkVersion,
                hash,
                Optional.Present(packageName),
                Optional.Present(debug),
                Optional.Absent,
                if (userId == null) Optional.Absent else Optional.Present(userId),
                if (configVersion == null) Optional.Absent else Optional.Present(configVersion),
                if (configUpdatedAt == null) Optional.Absent else Optional.Present(configUpdatedAt)
            )
        val query = GetRemoteConfigQuery(params)
        // Id 1 picks the client bound to /remote-config.
        return client.executeWithRetry(client.selectClient(1).query(query))
    }

    companion object {
        /**
         * Only assembles the request input for unit ad and makes no network call; requestId
         * becomes contextId.
         */
        fun buildParams(requestId: String, ad: String): AdRequest {
            // If resources or configuration is null, the comparison is null != LANDSCAPE, so the
            // request reports portrait. Every non-landscape orientation also counts as portrait.
            val isViewportPortrait =
                AdropSdk.holder.getInstance().context.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE

            val requestParam = AdRequest(
                uid = AdropSdk.holder.getInstance().session.adropUid,
                contextId = Optional.Present(requestId),
                pf = Optional.Present(AdropDefaults.platform.value),
                lcl = Optional.Present(AdropDefaults.locale.value.toString()),
                tz = Optional.Present(AdropDefaults.timeZone.value),
                model = Optional.Present(AdropDefaults.deviceModel.value),
                osv = Optional.Present(AdropDefaults.osVersion.value),
                sdkv = Optional.Present(AdropSdk.holder.getInstance().session.lazyConfig.value),
                size = Optional.Present(AdSize(Optional.Present(AdropDefaults.deviceWidth.value), Optional.Present(AdropDefaults.deviceHeight.value))),
                appv = Optional.Present(AdropDefaults.appVersion.value),
                portrait = Optional.Present(isViewportPortrait),
                reqAt = Optional.Present(System.currentTimeMillis()),
                adId = Optional.Present(AdropDefaults.adId.value),
                unit = Optional.Present(ad),
                theme = Optional.Present(if(AdropSdk.holder.getInstance().session.theme == AdropTheme.AUTO) {
                    // Under AUTO, the night bit of uiMode decides the theme: night mode sends
                    // "dark", otherwise "light". Any other theme sends its enum name in lower
                    // case.
                    if (AdropSdk.holder.getInstance().context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                        "DARK"
                    } else {
                        "LIGHT"
                    }.lowercase()
                } else AdropSdk.holder.getInstance().session.theme.name.lowercase())
            )

            return requestParam
        }
    }

    suspend fun postEvent(
        eventName: String,
        requestId: String?,
        isPortrait: Boolean?,
        adropUid: String?
    ): Boolean {
        val uid = adropUid ?: AdropSdk.holder.getInstance().session.adropUid
        // A null requestId is still Present, so it is sent as an explicit null, whereas a null
        // isPortrait below becomes Absent and is omitted.
        val rid = Optional.Present(requestId)
        val timestamp = System.currentTimeMillis()
        val portrait: Optional<Boolean?> = if (isPortrait == null) {
            Optional.Absent
        } else {
            Optional.Present(isPortrait == true)
        }
        val invokeInput = InvokeInput(uid, eventName, rid, timestamp, portrait)

        val response = client.executeWithRetry(
            client.selectClient(3).mutation(
                InvokeMutation(Optional.Present(invokeInput))
            )
        )

        // executeWithRetry maps HTTP 401 to this code. Every failure, and any message other than
        // "ok", ends in false.
        if(response.errorCode == AdropErrorCode.ERROR_CODE_ACCOUNT_USAGE_LIMIT_EXCEEDED) {
            return false
        }
        return (response.response?.data as app.ad.InvokeData?)?.invoke?.message == "ok"

    }

    /**
     * Works like postEvent but uses the SendEvent mutation on the events client and always takes
     * the session uid.
     */
    suspend fun postRequest(name: String, rid: String): Boolean {
        val invokeInput = UserEventInput(AdropSdk.holder.getInstance().session.adropUid, name, Optional.Present(rid), Optional.Absent)

        val response = client.executeWithRetry(
            client.selectClient(3).mutation(SendEventMutation(invokeInput))
        )

        if(response.errorCode == AdropErrorCode.ERROR_CODE_ACCOUNT_USAGE_LIMIT_EXCEEDED) {
            return false
        }
        return (response.response?.data as app.ad.SendEventData?)?.sendEvent?.message == "ok"
    }

    /**
     * A suffix containing "ignore" returns true at once, without sending a request.
     */
    suspend fun reportPlacement(trackingEvent: AdEventType, clientIdSuffix: String?, eventName: String?): Boolean {
        if(clientIdSuffix?.contains("ignore") == true) {
            return true
        }

        // Suffix "abc" and event "click" give "abc@click". A null suffix gives "click", and two
        // blank parts give an empty string.
        val clientId = listOfNotNull(clientIdSuffix, eventName)
            .filter { it.isNotBlank() }
            .joinToString("@")

        // Portrait is sent as Absent, and the uid falls back to the session's.
        return postEvent(trackingEvent.name, clientId, null, null)
    }

}
