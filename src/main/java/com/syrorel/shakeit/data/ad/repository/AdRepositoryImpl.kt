/*
 * Decides which ad unit id, if any, each ad slot should use by gating ids from the remote config
 * repository on whether the inventory holds an AD_FREE item. The Flow getters combine a live
 * ownership flow with a per-slot id flow. The suspend getters do a one-shot ownership check, then
 * read a single id, on the injected dispatcher. Either path yields null while the AD_FREE item
 * exists. Two further methods record the current time of an ad click in the ad preference store.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.inventory.model.InventoryCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import repository.AdRepository

/**
 * Keeps no mutable state of its own: ownership comes from the inventory repository, ids from
 * remote config and click times go to the preference store.
 */
class AdRepositoryImpl(
    private val remoteConfigRepository: RemoteConfigRepositoryDependencies,
    private val adDataStore: AdPreferencesStore,
    private val scope: CoroutineScope,
    private val inventoryRepository: InventoryRepositoryImpl,
    private val dispatcher : CoroutineDispatcher
) : AdRepository {
    /**
     * Each Flow getter wraps its own remote config id flow in the same AD_FREE gate, so a new slot
     * needs only one more line of this form.
     */
    override fun getSleepBannerAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getSleepBannerIdFlow())
    override fun getSleepListBannerAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getSleepListBannerIdFlow())
    override fun getStepNativeAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getStepNativeIdFlow())
    override fun getDrinkNativeAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getDrinkNativeIdFlow())
    override fun getMyDayNativeAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getMyDayNativeIdFlow())
    override fun getMyDayBannerAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getMyDayBannerIdFlow())
    override fun getAlarmListAdropNativeAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getAlarmListAdropNativeIdFlow())
    override fun getAlarmListNativeUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getAlarmListNativeIdFlow())
    override fun getAppExitDialogBannerAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getAppExitDialogBannerIdFlow())
    override fun getAfterAlarmNativeAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getAfterAlarmNativeIdFlow())
    override fun getAfterAlarmBannerAdUnitIdFlow(): Flow<String?> = getIdFlowAndRemoveIdIfAdValid(remoteConfigRepository.getAfterAlarmBannerIdFlow())

    /**
     * checkExistId runs before the id is fetched, so remote config is not asked at all when the
     * user is ad-free; the result is a snapshot and, unlike the Flow getters, does not follow
     * later ownership changes.
     */
    override suspend fun getMissionBannerAdUnitId() : String? = withContext(dispatcher) {
        val isValid = inventoryRepository.checkExistId(
            InventoryCategory.AD_FREE
        )
        // isValid is true when the AD_FREE item exists, so ownership false returns the mission
        // banner id and ownership true returns null.
        if (!isValid) {
            remoteConfigRepository.getMissionBannerId()
        } else {
            null
        }
    }

    override suspend fun getShopRewardedAdUnitId(): String? = withContext(dispatcher) {
        val isValid = inventoryRepository.checkExistId(
            InventoryCategory.AD_FREE
        )
        if (!isValid) {
            remoteConfigRepository.getShopRewardedId()
        } else {
            null
        }
    }

    override suspend fun getSleepListRewardedAdUnitId() : String? = withContext(dispatcher) {
        val isValid = inventoryRepository.checkExistId(
            InventoryCategory.AD_FREE
        )
        if (!isValid) {
            remoteConfigRepository.getSleepListRewardedId()
        } else {
            null
        }
    }

    override suspend fun getMyDayRewardedAdUnitId() : String? = withContext(dispatcher) {
        val isValid = inventoryRepository.checkExistId(
            InventoryCategory.AD_FREE
        )
        if (!isValid) {
            remoteConfigRepository.getMyDayRewardedId()
        } else {
            null
        }
    }

    override suspend fun getAlarmListRewardedAdUnitId() : String? = withContext(dispatcher) {
        val isValid = inventoryRepository.checkExistId(
            InventoryCategory.AD_FREE
        )
        if (!isValid) {
            remoteConfigRepository.getAlarmListRewardedId()
        } else {
            null
        }
    }

    override suspend fun getDreamRewardedAdUnitId() : String? = withContext(dispatcher) {
        val isValid = inventoryRepository.checkExistId(
            InventoryCategory.AD_FREE
        )
        if (!isValid) {
            remoteConfigRepository.getDreamRewardedId()
        } else {
            null
        }
    }

    override suspend fun getAlarmTalkRewardedAdUnitId() : String? = withContext(dispatcher) {
        val isValid = inventoryRepository.checkExistId(
            InventoryCategory.AD_FREE
        )
        if (!isValid) {
            remoteConfigRepository.getAlarmTalkRewardedId()
        } else {
            null
        }
    }

    override suspend fun saveMissionAdClickTimestamp() {
        // Runs in the injected scope's context rather than on the getters' dispatcher; the caller
        // still suspends until the write returns.
        withContext(scope.coroutineContext) {
            // Wall-clock milliseconds since the epoch, taken at save time, so a device clock
            // change shifts the stored value.
            adDataStore.saveMissionAdClickTimestamp(System.currentTimeMillis())
        }
    }


    /**
     * Same write path as the mission timestamp, but through the store's after-alarm save method.
     */
    override suspend fun saveAfterAlarmAdClickTimestamp() {
        withContext(scope.coroutineContext) {
            adDataStore.saveAfterAlarmAdClickTimestamp(System.currentTimeMillis())
        }
    }


    // Emits null instead of the unit id while the ad-free item is owned.
    private fun getIdFlowAndRemoveIdIfAdValid(idFlow : Flow<String?>) : Flow<String?> =
        inventoryRepository.checkExistIdFlow(InventoryCategory.AD_FREE)
            .flatMapLatest { isValid ->
                if(!isValid) {
                    // flatMapLatest cancels the previous inner flow on each ownership emission.
                    // Ownership false then true stops collecting idFlow and emits one null; true
                    // then false starts a fresh collection of idFlow. flowOn runs both the
                    // ownership and the id collection on the dispatcher.
                    idFlow
                } else {
                    // flowOf(null) emits once and completes, so nothing more follows until
                    // ownership is emitted again.
                    flowOf(null)
                }
            }
            .flowOn(dispatcher)
}
