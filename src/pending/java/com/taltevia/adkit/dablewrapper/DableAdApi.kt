/*
 * Fetches ads by turning targeting options into request parameters, sending them through
 * HttpClient, and building a DableAd from each object in the response's "result" array, each
 * tagged with the caller's index. A second entry point sends a bare request to a given URL and
 * ignores the reply.
 */
package com.taltevia.adkit.dablewrapper

import core.network.http.client.HttpClient
import java.io.IOException
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

object DableAdApi {
    private const val urlFormat = "http://=";

    enum class Gender {
        M,
        F,
        O
    }

    enum class UidType {
        ADID,
        IDFA,
        UID
    }

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun fetchAds(
        siteId: String?,
        zoneId: String?,
        publicKey: String?,
        uidType: UidType,
        size: Int,
        source: String?,
        channel: String?,
        wifi: Boolean,
        ipAddr: String?,
        birthYear: String?,
        gender: Gender?,
        noLog: Boolean,
        index: Int
    ): List<DableAd> {
        val url = String.format(
            urlFormat,
            URLEncoder.encode(siteId, "UTF-8"),
            URLEncoder.encode(zoneId, "UTF-8")
        )
        // Optional values are added only when non-null, so missing ones are left out rather than
        // sent empty.
        val args = HashMap<String, String?>()
        args["public_key"] = publicKey
        args["uidType"] = uidType.name
        args["size"] = size.toString()
        if (source != null) args["source"] = source
        if (channel != null) args["channel"] = channel
        // The network key is always sent, as either "wifi" or "non-wifi".
        args["network"] = if (wifi) "wifi" else "non-wifi"
        if (ipAddr != null) args["ip_addr"] = ipAddr
        if (birthYear != null) args["birthyear"] = birthYear
        if (gender != null) args["gender"] = gender.name
        // The nolog key is sent only when true, with the value "1".
        if (noLog) args["nolog"] = "1"

        val resultList: MutableList<DableAd> = ArrayList()
        // Network failures propagate as IOException, and a missing "result" key throws
        // JSONException, so no partial list is ever returned.
        val response = HttpClient.request(url, HashMap(), args)
        val body = JSONObject(response)
        val array = body.getJSONArray("result")
        // A result array of three objects gives three DableAds sharing one index, and an empty
        // array gives an empty list.
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            resultList.add(DableAd(item, index))
        }
        return resultList
    }

    /**
     * Sends a request to the given URL without headers or parameters; the response is ignored.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun sendPing(url: String) {
        HttpClient.request(url, HashMap(), HashMap())
    }
}
