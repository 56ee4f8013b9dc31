/*
 * Fills the placeholder tokens of a click URL template and adds an MD5 check value. encode reads
 * identifying query parameters from the URL and builds a check string from them, the current hour
 * slot and both reward amounts. It then replaces each __name__ token with its value. Any exception
 * during this returns the input URL unchanged.
 */
package com.zenvitec.lib.apiclient

import android.net.Uri

import c.k.e.j

import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class ClickUrlEncoder(private val gson: j) {

  fun encode(url: String,
             baseReward: Int,
             reward: Int,
             unitDeviceToken: String,
             extra: Map<String, String>,
             campaignPayload: String?,
             sessionId: String): String {

    return try {
      // Computed once so the value written into __slot__ is the same one covered by the check
      // hash.
      val slot = this.getSlotTime(0)
      val parsedUrl = Uri.parse(url)
      val deviceId = parsedUrl.getQueryParameter("device_id")
      val ifa = parsedUrl.getQueryParameter("ifa")
      val unitId = parsedUrl.getQueryParameter("unit_id")
      val campaignId = parsedUrl.getQueryParameter("campaign_id")
      val campaignType = parsedUrl.getQueryParameter("campaign_type")
      val campaignName = parsedUrl.getQueryParameter("campaign_name")
      val campaignOwnerId = parsedUrl.getQueryParameter("campaign_owner_id")
      val campaignIsMedia = parsedUrl.getQueryParameter("campaign_is_media")
      var parsedUrlString = url
      // A missing query parameter is formatted by %s as the text null. The hash covers the
      // parameters of the URL as given, before any token is replaced.
      val check = md5(String.format(Locale.US, "buz:%s:%s:%s:%s:%s:%s:%s:%s:%s:%d:%d:%d",
          deviceId, ifa, unitDeviceToken, unitId, campaignId, campaignType, campaignName,
          campaignOwnerId, campaignIsMedia, slot, reward, baseReward))

      parsedUrlString = parsedUrlString.replace("__slot__", slot.toString())
      parsedUrlString = parsedUrlString.replace("__base_reward__", baseReward.toString())
      parsedUrlString = parsedUrlString.replace("__reward__", reward.toString())
      // Tokens whose encoded value is empty stay in the URL as they are, while slot, rewards and
      // check are always replaced.
      parsedUrlString = parsedUrlString.replaceIfNotEmpty("__unit_device_token__",
          urlEncode(unitDeviceToken))
      parsedUrlString = parsedUrlString.replaceIfNotEmpty("__campaign_payload__", urlEncode(campaignPayload ?: ""))
      parsedUrlString = parsedUrlString.replaceIfNotEmpty("__campaign_extra__", urlEncode(this.gson.h(extra)))
      parsedUrlString = parsedUrlString.replace("__check__", check)
      parsedUrlString = parsedUrlString.replaceIfNotEmpty("__session_id__", urlEncode(sessionId))
      parsedUrlString
    } catch (e: Throwable) {
      e.printStackTrace()
      url
    }

  }

  /**
   * Floors the current epoch seconds to the start of the hour and shifts by offsetHour hours; for
   * example, 7265 seconds with offset 0 gives 7200.
   */
  private fun getSlotTime(offsetHour: Int): Int {
    val seconds = System.currentTimeMillis() / 1000L
    return ((seconds / 3600L + offsetHour.toLong()).toInt() * 3600)
  }

  private fun md5(s: String): String {
    return try {
      val e = MessageDigest.getInstance("MD5")
      val digest = e.digest(s.toByteArray(Charsets.UTF_8))
      val bigInt = BigInteger(1, digest)
      // The width is twice the digest length, so a 16-byte MD5 yields "%032x" and leading zeros
      // are kept; signum 1 keeps the number positive.
      String.format(Locale.US, "%0" + (digest.size shl 1) + "x", bigInt)
    } catch (e: NoSuchAlgorithmException) {
      ""
    }

  }

  /**
   * Despite the parameter name, String.replace with a String target matches it literally, not as a
   * regex, and replaces every occurrence.
   */
  private fun String.replaceIfNotEmpty(regex: String, replacement: String, ignoreCase: Boolean = false): String {
    var result = this

    if (replacement.length > 0) {
      result = result.replace(regex, replacement, ignoreCase)
    }

    return result
  }

  /**
   * URLEncoder applies form encoding, so a space becomes + and @ becomes %40.
   */
  private fun urlEncode(s: String?): String {
    return try {
      URLEncoder.encode(s, "utf-8")
    } catch (e: UnsupportedEncodingException) {
      e.printStackTrace()
      ""
    }

  }
}
