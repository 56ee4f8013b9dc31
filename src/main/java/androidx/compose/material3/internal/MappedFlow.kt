/*
 * Runs one source flow through a wrapping collector chosen by kind, handing that wrapper the
 * downstream collector and the extra object. Nothing runs until collect is called, and each call
 * collects the source again with a new wrapper.
 */
package androidx.compose.material3.internal

import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl
import com.syrorel.shakeit.data.dream.repository.EncodedApiKeyDecoder
import com.syrorel.shakeit.data.drink.local.DrinkPreferencesStore
import com.syrorel.shakeit.data.drink.local.UnitMapper
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.syrorel.shakeit.domain.ad.usecase.NativeAdVendorCollector
import config.RemoteConfigSource

/**
 * The app's merged flow class that the optimizer moved into this package: [kind] picks what the
 * source's values become. Kind 2: each remote-config value as the repository's decoded API key. Kind 3: the drink preferences as the unit the amounts are shown in. Kind 6: a remote-config string as the alarm list's native ad vendor.
 */
class MappedFlow(
    private val kind: Int,
    private val source: Flow<*>,
    private val extra: Any?,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The kind is checked only when collecting: a MappedFlow with an unknown kind is built
        // without error but throws IllegalArgumentException on its first collect. An extra of the
        // wrong type likewise fails its cast only then.
        when (kind) {
            2 -> (source as Flow<String?>).collect(EncodedApiKeyDecoder(collector, extra as DreamRepositoryImpl))
            3 -> (source as Flow<Preferences>).collect(UnitMapper(collector, extra as DrinkPreferencesStore))
            6 -> (source as Flow<String>).collect(NativeAdVendorCollector(collector, extra as RemoteConfigSource))
            else -> throw IllegalArgumentException("MappedFlow kind $kind")
        }
    }
}
