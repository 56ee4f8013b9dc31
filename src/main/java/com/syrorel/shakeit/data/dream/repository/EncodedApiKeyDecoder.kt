/*
 * Ignores the incoming value and emits the GPT API key from the fetched remote config instead. The
 * stored value is Base64-decoded into UTF-8 text, and a blank stored value yields null.
 */
package com.syrorel.shakeit.data.dream.repository

import android.util.Base64
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.flow.FlowCollector

class EncodedApiKeyDecoder(
    val upstream: FlowCollector<String?>,
    val dreamRepository: DreamRepositoryImpl,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val base64EncodedKey =
            dreamRepository.remoteConfigRepository.remoteConfig
                .getFetchedConfigValueOrEmpty(RemoteConfigKey.GPT_API_KEY)

        // The key is stored Base64-encoded; a blank value means no key is configured.
        val decodedApiKey: String? = when {
            base64EncodedKey.isBlank() -> null
            else -> String(
                Base64.decode(base64EncodedKey.toByteArray(Charsets.UTF_8), Base64.DEFAULT),
                Charsets.UTF_8,
            )
        }

        // One key is emitted per incoming value, so each emission reads the remote config again.
        // Malformed Base64 makes the decode throw before anything is emitted.
        upstream.emit(decodedApiKey)
    }
}
