/*
 * Maps each ad placement to its two remote config keys, an enable flag and an ad unit id, both
 * read from the local store. Banner and native ids are flows built by idFlow, which emits again
 * whenever either key changes. Rewarded and mission ids are one-shot suspend reads. Some
 * placements share a flag, so turning that one switch off clears several ids.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/*
 * The ad unit ids that AdRepositoryImpl reads from the remote config repository: each placement's
 * id from the locally stored remote config, or null while its enable flag is off.
 */

private fun RemoteConfigRepositoryDependencies.idFlow(enabled: RemoteConfigKey, id: RemoteConfigKey): Flow<String?> =
    localStore.getStringStream(enabled)
        .combine(localStore.getStringStream(id)) { isEnabled, unitId -> if (isEnabled.toBoolean()) unitId else null }
        .distinctUntilChanged()

/**
 * The one-shot form of idFlow. It reads the flag with getBoolean and reads the id only when the
 * flag is on, so a disabled placement never touches its id key.
 */
private suspend fun RemoteConfigRepositoryDependencies.id(enabled: RemoteConfigKey, id: RemoteConfigKey): String? =
    if (localStore.getBoolean(enabled)) localStore.readString(id) else null

/**
 * idFlow treats the flag as on only when its text equals true, ignoring case, so TRUE enables and
 * 1 does not. combine waits until both keys have emitted, then emits on every change.
 * distinctUntilChanged drops repeats, so changing the id from A to B while the flag is off emits
 * null only once.
 */
fun RemoteConfigRepositoryDependencies.getSleepBannerIdFlow() = idFlow(RemoteConfigKey.AD_SLEEP_ENABLED, RemoteConfigKey.AD_ADMOB_BANNER_SLEEP_ID)
fun RemoteConfigRepositoryDependencies.getSleepListBannerIdFlow() = idFlow(RemoteConfigKey.AD_SLEEP_LIST_ENABLED, RemoteConfigKey.AD_ADMOB_BANNER_SLEEP_LIST_ID)
fun RemoteConfigRepositoryDependencies.getStepNativeIdFlow() = idFlow(RemoteConfigKey.AD_STEP_ENABLED, RemoteConfigKey.AD_ADMOB_NATIVE_STEP_ID)
fun RemoteConfigRepositoryDependencies.getDrinkNativeIdFlow() = idFlow(RemoteConfigKey.AD_DRINK_ENABLED, RemoteConfigKey.AD_ADMOB_NATIVE_DRINK_ID)
/**
 * The my-day native and banner ids share AD_MY_DAY_ENABLED, so switching it off turns both to
 * null.
 */
fun RemoteConfigRepositoryDependencies.getMyDayNativeIdFlow() = idFlow(RemoteConfigKey.AD_MY_DAY_ENABLED, RemoteConfigKey.AD_ADMOB_NATIVE_MY_DAY_ID)
fun RemoteConfigRepositoryDependencies.getMyDayBannerIdFlow() = idFlow(RemoteConfigKey.AD_MY_DAY_ENABLED, RemoteConfigKey.AD_ADMOB_BANNER_MY_DAY_ID)
// The Adrop slot shares its enable flag with the AdMob alarm list native ad.
fun RemoteConfigRepositoryDependencies.getAlarmListAdropNativeIdFlow() = idFlow(RemoteConfigKey.AD_ALARM_LIST_ENABLED, RemoteConfigKey.AD_ADROP_NATIVE_ALARM_LIST_ID)
fun RemoteConfigRepositoryDependencies.getAlarmListNativeIdFlow() = idFlow(RemoteConfigKey.AD_ALARM_LIST_ENABLED, RemoteConfigKey.AD_ADMOB_NATIVE_ALARM_LIST_ID)
/**
 * The app-exit dialog's banner is switched by AD_BACKPRESS_ENABLE.
 */
fun RemoteConfigRepositoryDependencies.getAppExitDialogBannerIdFlow() = idFlow(RemoteConfigKey.AD_BACKPRESS_ENABLE, RemoteConfigKey.AD_ADMOB_BANNER_BACKPRESS_ID)
fun RemoteConfigRepositoryDependencies.getAfterAlarmNativeIdFlow() = idFlow(RemoteConfigKey.AD_AFTER_ALARM_NATIVE_ENABLED, RemoteConfigKey.AD_ADMOB_NATIVE_AFTER_ALARM_ID)
/**
 * Switched by AD_RESULT_ENABLE rather than the after-alarm native flag, so the two after-alarm
 * slots are toggled separately.
 */
fun RemoteConfigRepositoryDependencies.getAfterAlarmBannerIdFlow() = idFlow(RemoteConfigKey.AD_RESULT_ENABLE, RemoteConfigKey.AD_ADMOB_BANNER_RESULT_ID)

// A false USE_ADMOB_MISSION selects the MAX id.
suspend fun RemoteConfigRepositoryDependencies.getMissionBannerId(): String? =
    if (!localStore.getBoolean(RemoteConfigKey.AD_FIRE_ENABLE)) null
    else if (localStore.getBoolean(RemoteConfigKey.USE_ADMOB_MISSION)) localStore.readString(RemoteConfigKey.AD_ADMOB_BANNER_FIRE_ID)
    else localStore.readString(RemoteConfigKey.AD_MAX_BANNER_FIRE_ID)
/**
 * Rewarded ids are read once per call, so a later config change only shows up on the next call.
 */
suspend fun RemoteConfigRepositoryDependencies.getShopRewardedId() = id(RemoteConfigKey.AD_SHOP_REWARD_ENABLED, RemoteConfigKey.AD_ADMOB_REWARD_SHOP_ID)
suspend fun RemoteConfigRepositoryDependencies.getSleepListRewardedId() = id(RemoteConfigKey.AD_SLEEP_LIST_REWARD_ENABLED, RemoteConfigKey.AD_ADMOB_REWARD_SLEEP_LIST_ID)
suspend fun RemoteConfigRepositoryDependencies.getMyDayRewardedId() = id(RemoteConfigKey.AD_MY_DAY_REWARD_ENABLED, RemoteConfigKey.AD_ADMOB_REWARD_MY_DAY_ID)
suspend fun RemoteConfigRepositoryDependencies.getAlarmListRewardedId() = id(RemoteConfigKey.AD_ALARM_LIST_REWARD_ENABLED, RemoteConfigKey.AD_ADMOB_REWARD_ALARM_LIST_ID)
// The dream placement has no enable flag.
suspend fun RemoteConfigRepositoryDependencies.getDreamRewardedId(): String? = localStore.readString(RemoteConfigKey.AD_ADMOB_REWARD_DREAM_ID)
// No enable flag; USE_ADMOB_ALARMTALK only chooses between the AdMob and MAX ids.
suspend fun RemoteConfigRepositoryDependencies.getAlarmTalkRewardedId(): String? =
    if (localStore.getBoolean(RemoteConfigKey.USE_ADMOB_ALARMTALK)) localStore.readString(RemoteConfigKey.AD_ADMOB_REWARD_ALARMTALK_ID)
    else localStore.readString(RemoteConfigKey.AD_MAX_REWARD_ALARMTALK_ID)
