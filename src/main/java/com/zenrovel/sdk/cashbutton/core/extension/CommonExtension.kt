/*
 * Small text, number and date formatters and validators used by the SDK's screens. The @JvmName
 * twins expose the extension properties to Java as ordinary functions.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.Patterns
import java.net.URLEncoder
import java.text.NumberFormat
import org.joda.time.DateTime
import org.joda.time.Minutes

/** The text as Base64 of its UTF-8 bytes, on one line (an HTTP Basic credential). */
val String.toBase64: String
    get() = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/**
 * Uses form encoding in UTF-8: a space becomes "+" and "&" becomes "%26".
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

/** The text read as HTML, for strings that carry <b>, <font> or <br> markup. */
val String.toHtml: Spanned
    get() = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

@JvmName("toHtmlOf")
fun String.getToHtml(): Spanned = toHtml

/** The number with the locale's grouping, 12345 as "12,345". */
val Int.toLocale: String
    get() = NumberFormat.getNumberInstance().format(this)

@JvmName("toLocaleOf")
fun Int.getToLocale(): String = toLocale

/** The number as [toLocale], or the [max] with a "+" once it is passed: 12000 over 9999 is "9,999+". */
fun Int.toLocaleOver(max: Int): String = if (this > max) "${max.toLocale}+" else toLocale

/**
 * An empty string is rejected before the platform e-mail pattern runs.
 */
val String.verifyEmail: Boolean
    get() = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

@JvmName("verifyEmailOf")
fun String.getVerifyEmail(): Boolean = verifyEmail

/** A nickname is 2 to 10 letters (Hangul or Latin) or digits, with no spaces or symbols. */
fun String.getVerifyNickname(): Boolean = Regex("^[0-9a-zA-Z가-힣]{2,10}$").matches(this)

/** An invite code is 6 to 12 letters or digits. */
val String.verifyInviteCode: Boolean
    get() = Regex("^[0-9a-zA-Z]{6,12}$").matches(trim())

/** A mobile number in its dashed form: "01012345678" as "010-1234-5678"; other text stays as it is. */
fun String.makePhoneNumberFormat(): String {
    // Non-digits are dropped first, so "010 1234 5678" also gives "010-1234-5678". Ten digits
    // split 3-3-4, so "0311234567" becomes "031-123-4567". Any other digit count returns the
    // original text, not the digits.
    val digits = filter { it.isDigit() }
    return when (digits.length) {
        11 -> "${digits.substring(0, 3)}-${digits.substring(3, 7)}-${digits.substring(7)}"
        10 -> "${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6)}"
        else -> this
    }
}

@JvmName("makePhoneNumberFormatOf")
fun makePhoneNumberFormat(phoneNumber: String): String = phoneNumber.makePhoneNumberFormat()

/** How long ago, as a feed shows it: minutes within the hour, hours within the day, else the date. */
fun DateTime.toFeedTime(): String {
    // A time in the future gives a negative count and so takes the first branch.
    val minutes = Minutes.minutesBetween(this, DateTime()).minutes
    return when {
        minutes < 1 -> "방금 전"
        minutes < 60 -> "${minutes}분 전"
        // Integer division rounds down: 90 minutes shows as 1 hour, and 1439 minutes as 23 hours.
        minutes < 24 * 60 -> "${minutes / 60}시간 전"
        else -> toString("yyyy.MM.dd")
    }
}
