package app.analytics.model

import com.apollographql.apollo3.api.v_2
import com.facebook.imagepipeline.nativecode.c_2

/**
 * uid and key are plain Strings and always required; time may be null.
 */
data class InvokeInput(
    val uid: String,
    val key: String,
    val value: v_2,
    val time: Long?,
    val reset: c_2
)
