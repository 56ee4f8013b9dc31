package app.analytics.model

import com.apollographql.apollo3.api.u_2
import com.apollographql.apollo3.api.v_2

/**
 * Only loc, channel and from have defaults; every other field, including uid as a plain String,
 * must be supplied.
 */
data class AdRequest(
    val uid: String,
    val unit: v_2,
    val pf: v_2,
    val lcl: v_2,
    val tz: v_2,
    val model: v_2,
    val osv: v_2,
    val sdkv: v_2,
    val appv: v_2,
    val size: v_2,
    val loc: v_2 = u_2.b,
    val portrait: v_2,
    val reqAt: v_2,
    val channel: v_2 = u_2.b,
    val adId: v_2,
    val contextId: v_2,
    val from: v_2 = u_2.b,
    val theme: v_2
)
