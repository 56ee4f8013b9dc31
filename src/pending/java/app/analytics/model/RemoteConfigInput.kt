package app.analytics.model

import com.apollographql.apollo3.api.u_2
import com.apollographql.apollo3.api.v_2
import com.facebook.imagepipeline.nativecode.c_2

/**
 * Only bsdkv has a default; uid, sdkv and tagHash are plain required Strings.
 */
data class RemoteConfigInput(
    val uid: String,
    val sdkv: String,
    val tagHash: String,
    val metaInfo: v_2,
    val production: v_2,
    val bsdkv: v_2 = u_2.b,
    val externalUid: c_2,
    val consent: c_2,
    val consentedAt: c_2
)
