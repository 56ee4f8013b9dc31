/*
 * Contract for ad unit ids per placement: flows for placements that follow changes, suspend
 * getters that read an id once, and saving the time of an ad click.
 */
package repository

import kotlinx.coroutines.flow.Flow

/** The ad unit ids the screens show, null where no ad is to be shown. */
interface AdRepository {
    fun getSleepBannerAdUnitIdFlow(): Flow<String?>
    fun getSleepListBannerAdUnitIdFlow(): Flow<String?>
    fun getStepNativeAdUnitIdFlow(): Flow<String?>
    fun getDrinkNativeAdUnitIdFlow(): Flow<String?>
    fun getMyDayNativeAdUnitIdFlow(): Flow<String?>
    fun getMyDayBannerAdUnitIdFlow(): Flow<String?>
    fun getAlarmListAdropNativeAdUnitIdFlow(): Flow<String?>
    fun getAlarmListNativeUnitIdFlow(): Flow<String?>
    fun getAppExitDialogBannerAdUnitIdFlow(): Flow<String?>
    fun getAfterAlarmNativeAdUnitIdFlow(): Flow<String?>
    fun getAfterAlarmBannerAdUnitIdFlow(): Flow<String?>
    /**
     * These getters return the current id once instead of a flow.
     */
    suspend fun getMissionBannerAdUnitId(): String?
    suspend fun getShopRewardedAdUnitId(): String?
    suspend fun getSleepListRewardedAdUnitId(): String?
    suspend fun getMyDayRewardedAdUnitId(): String?
    suspend fun getAlarmListRewardedAdUnitId(): String?
    suspend fun getDreamRewardedAdUnitId(): String?
    suspend fun getAlarmTalkRewardedAdUnitId(): String?
    suspend fun saveMissionAdClickTimestamp()
    /**
     * Only the mission and after-alarm placements record click times through this interface.
     */
    suspend fun saveAfterAlarmAdClickTimestamp()
}
