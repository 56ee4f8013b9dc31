package app.analytics.model

import com.apollographql.apollo3.api.v_2
import com.facebook.imagepipeline.nativecode.c_2

/**
 * uid and eventName are plain required Strings; platform and data are not.
 */
data class UserEventInput(
    val uid: String,
    val eventName: String,
    val platform: v_2,
    val data: c_2
)
