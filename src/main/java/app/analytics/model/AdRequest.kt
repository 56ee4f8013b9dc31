/*
 * Carries one ad request; each Apollo Optional field can be omitted (Absent) or sent as Present,
 * even with a null value.
 */
package app.analytics.model

import com.apollographql.apollo3.api.Optional

/**
 * Only uid must be given; loc, channel and from default to Absent.
 */
data class AdRequest(
    val uid: String,
    val unit: Optional<String?>,
    val pf: Optional<String?>,
    val lcl: Optional<String?>,
    val tz: Optional<String?>,
    val model: Optional<String?>,
    val osv: Optional<String?>,
    val sdkv: Optional<String?>,
    val appv: Optional<String?>,
    val size: Optional<Any?>,
    val loc: Optional<Any?> = Optional.Absent,
    val portrait: Optional<Boolean?>,
    val reqAt: Optional<Any?>,
    val channel: Optional<String?> = Optional.Absent,
    val adId: Optional<String?>,
    val contextId: Optional<String?>,
    val from: Optional<String?> = Optional.Absent,
    val theme: Optional<String?>
)
