package usecase

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies

/**
 * The remote-config use case that the Hilt graph hands the mission screens (MapKeyComponent
 * builds a new one over the remote config repository for each screen).
 */
class PromotionStateProvider(val repository: RemoteConfigRepositoryDependencies)
