/*
 * Groups the input for a remote config request: uid, sdkv and tagHash are required, the rest are
 * Apollo Optional, and bsdkv defaults to Absent.
 */
package app.analytics.model

import com.apollographql.apollo3.api.Optional

data class RemoteConfigInput(
    val uid: String,
    val sdkv: String,
    val tagHash: String,
    val metaInfo: Optional<String?>,
    val production: Optional<Boolean?>,
    val bsdkv: Optional<String?> = Optional.Absent,
    val externalUid: Optional<String?>,
    val consent: Optional<String?>,
    val consentedAt: Optional<Any?>
)
