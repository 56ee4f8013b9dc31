package ad.banner

import android.content.res.Configuration
import com.apollographql.apollo3.api.Optional
import io.adrop.ads.AdEventType
import io.adrop.ads.model.AdropErrorCode
import io.adrop.ads.model.AdropTheme
import app.ad.GetRemoteConfigQuery
import operations.InvokeMutation
import operations.SendEventMutation
import app.analytics.model.AdRequest2
import types.AdSize
import app.analytics.model.InvokeInput
import app.analytics.model.RemoteConfigInput
import app.analytics.model.UserEventInput
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AdropAdService() {

    private val client = AdropApiClient()

    suspend fun sendInitRequest(): AdropResponse {
        val appData = AdSdk.holder.get().appData
        val adropUid = appData.adropUid
        val sdkVersion = appData.sdkVersion
        val displayTag = appData.displayTag
        var hash = ""
        try {
            // The tag is sent as a lowercase hex SHA-256, two characters per byte, so 32 bytes
            // give 64 characters.
            val bytes = MessageDigest.getInstance("SHA-256").digest(displayTag.toByteArray())
            val builder = StringBuilder()
            for (b in bytes) {
                builder.append(String.format("%02x", b))
            }
            hash = builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            // the hash stays empty
        }
        val packageName = AdropDefaults.packageName
        val debug = SdkFlags.debug
        // An empty userId becomes null so it is sent as Absent instead of an empty string.
        val userId = appData.userId.ifEmpty { null }
        val configVersion = appData.configVersion
        val configUpdatedAt = appData.configUpdatedAt


        val params =
            RemoteConfigInput(
                adropUid,
                sdkVersion,
                hash,
                Optional.Present(packageName),
                Optional.Present(debug),
                if (userId == null) Optional.Absent else Optional.Present(userId),
                if (configVersion == null) Optional.Absent else Optional.Present(configVersion),
                if (configUpdatedAt == null) Optional.Absent else Optional.Present(configUpdatedAt)
            )
        val query = GetRemoteConfigQuery(params)
        return client.executeWithRetry(client.selectClient(1).query(query))
    }

    companion object {
        fun buildParams(requestId: String, ad: String): AdRequest2 {
            // Anything but landscape, including an undefined orientation or missing resources,
            // counts as portrait.
            val isViewportPortrait =
                AdSdk.holder.get().context.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE

            val requestParam = AdRequest2(
                adropUid = AdSdk.holder.get().appData.adropUid,
                requestId = Optional.Present(requestId),
                os = Optional.Present(AdropDefaults.platform),
                language = Optional.Present(AdropDefaults.locale.toString()),
                timezone = Optional.Present(AdropDefaults.timezone),
                deviceModel = Optional.Present(AdropDefaults.model),
                osVersion = Optional.Present(AdropDefaults.osVersion),
                sdkVersion = Optional.Present(AdSdk.holder.get().appData.sdkVersion),
                realSize = Optional.Present(AdSize(Optional.Present(AdropDefaults.screenWidth.toDouble()), Optional.Present(AdropDefaults.screenHeight.toDouble()))),
                appVersion = Optional.Present(AdropDefaults.appVersion),
                isViewportPortrait = Optional.Present(isViewportPortrait),
                requestedAt = Optional.Present(System.currentTimeMillis()),
                adId = Optional.Present(AdropDefaults.adId),
                ad = Optional.Present(ad),
                theme = Optional.Present(if(AdSdk.holder.get().appData.theme == AdropTheme.AUTO) {
                    // AUTO resolves to "dark" or "light" from the night-mode bits; a fixed theme
                    // sends its enum name in lowercase.
                    if (AdSdk.holder.get().context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                        "DARK"
                    } else {
                        "LIGHT"
                    }.lowercase()
                } else AdSdk.holder.get().appData.theme.name.lowercase())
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
        val uid = adropUid ?: AdSdk.holder.get().appData.adropUid
        val rid = Optional.Present(requestId)
        val timestamp = System.currentTimeMillis()
        // Null isPortrait leaves the field out; otherwise the value is sent as given.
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

        // The usage-limit error is checked first; any other error has a null response, so the
        // check below also returns false.
        if(response.errorCode == AdropErrorCode.ERROR_CODE_ACCOUNT_USAGE_LIMIT_EXCEEDED) {
            return false
        }
        // Succeeds only when the server message is exactly "ok".
        return (response.response?.data as app.ad.InvokeData?)?.invoke?.message == "ok"

    }

    suspend fun postRequest(name: String, rid: String): Boolean {
        val invokeInput = UserEventInput(AdSdk.holder.get().appData.adropUid, name, Optional.Present(rid), Optional.Absent)

        val response = client.executeWithRetry(
            client.selectClient(3).mutation(SendEventMutation(invokeInput))
        )

        if(response.errorCode == AdropErrorCode.ERROR_CODE_ACCOUNT_USAGE_LIMIT_EXCEEDED) {
            return false
        }
        return (response.response?.data as app.ad.SendEventData?)?.sendEvent?.message == "ok"
    }

    suspend fun reportPlacement(trackingEvent: AdEventType, clientIdSuffix: String?, eventName: String?): Boolean {
        // Suffixes containing "ignore" are reported as success without sending anything.
        if(clientIdSuffix?.contains("ignore") == true) {
            return true
        }

        // Null and blank parts are dropped before joining, e.g. ("slot", "click") gives
        // "slot@click" and (null, "click") gives "click".
        val clientId = listOfNotNull(clientIdSuffix, eventName)
            .filter { it.isNotBlank() }
            .joinToString("@")

        // The joined clientId is sent as the request ID, and the uid falls back to the stored
        // adropUid.
        return postEvent(trackingEvent.name, clientId, null, null)
    }

}
