/*
 * Starts a fetch-and-activate of the remote config and returns at once; storing happens later, in
 * the completion listener.
 */
package remoteconfig

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigFetchListener
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import javax.inject.Inject

/**
 * Fetches and activates the remote config; once the fetch succeeds, [RemoteConfigFetchListener]
 * saves every value into the local store that the app reads.
 */
class SyncRemoteConfigUseCase @Inject constructor(
    private val repository: RemoteConfigRepositoryDependencies,
) {
    operator fun invoke() {
        // Each call starts its own fetch, with a new listener bound to the same repository.
        repository.remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(repository))
    }
}
