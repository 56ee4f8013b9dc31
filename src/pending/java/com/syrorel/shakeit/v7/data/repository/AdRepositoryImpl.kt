package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfig
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfigKey
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import preferences.PreferenceKeys

/**
 * Each ad-unit getter returns null to mean "show no ad". A non-null string is passed through
 * exactly as remote config returns it.
 */
class AdRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val dataStoreHolder: PreferenceKeys,
    private val externalScope: CoroutineScope,
    private val adStateSource: AdStateSource,
    private val ioDispatcher: CoroutineDispatcher,
) : AdRepository {

    // 스텝 네이티브 광고의 아이디를 가져올 때 쓰는 함수임
    override fun getStepNativeAdUnitIdFlow(): Flow<String?> {
        // Any active item hides the ad. mapLatest drops a remote config read still in progress
        // when the item list changes, so a stale ID is never emitted after items appear.
        return adStateSource.observeItems().mapLatest { items ->
            if (items.isNotEmpty()) return@mapLatest null
            // The enabled flag is checked before the ID is read, so a configured ID is ignored
            // while the flag is off.
            if (!remoteConfig.getBoolean(RemoteConfigKey.AD_STEP_ENABLED)) return@mapLatest null
            remoteConfig.getString(RemoteConfigKey.AD_ADMOB_NATIVE_STEP_ID)
        }.flowOn(ioDispatcher)
    }

    // 상점 화면에서 보여줄 보상형 광고의 아이디를 가져올 때 쓰는 함수임
    override suspend fun getShopRewardedAdUnitId(): String? = withContext(ioDispatcher) {
        // 상점 보상형 광고가 비활성화면 아무것도 안 보여줌
        if (!remoteConfig.getBoolean(RemoteConfigKey.AD_SHOP_REWARD_ENABLED)) {
            return@withContext null
        }
        // 보상형 광고 아이디 보내줌
        remoteConfig.getString(RemoteConfigKey.AD_ADMOB_REWARD_SHOP_ID)
    }

    // 마이데이 네이티브 광고의 아이디를 가져올 때 쓰는 함수임
    override fun getMyDayNativeAdUnitIdFlow(): Flow<String?> {
        return adStateSource.observeItems().mapLatest { items ->
            if (items.isNotEmpty()) return@mapLatest null
            if (!remoteConfig.getBoolean(RemoteConfigKey.AD_MY_DAY_ENABLED)) return@mapLatest null
            remoteConfig.getString(RemoteConfigKey.AD_ADMOB_NATIVE_MY_DAY_ID)
        }.flowOn(ioDispatcher)
    }

    // 드링크 네이티브 광고의 아이디를 가져올 때 쓰는 함수임
    override fun getDrinkNativeAdUnitIdFlow(): Flow<String?> {
        return adStateSource.observeItems().mapLatest { items ->
            if (items.isNotEmpty()) return@mapLatest null
            if (!remoteConfig.getBoolean(RemoteConfigKey.AD_DRINK_ENABLED)) return@mapLatest null
            remoteConfig.getString(RemoteConfigKey.AD_ADMOB_NATIVE_DRINK_ID)
        }.flowOn(ioDispatcher)
    }

    // 알람 목록 화면에 보여주는 네이티브 광고의 아이디를 가져올 때 쓰는 함수임
    override fun getAlarmListNativeUnitIdFlow(): Flow<String?> {
        return adStateSource.observeItems().mapLatest { items ->
            if (items.isNotEmpty()) return@mapLatest null
            if (!remoteConfig.getBoolean(RemoteConfigKey.AD_ALARM_LIST_ENABLED)) return@mapLatest null
            remoteConfig.getString(RemoteConfigKey.AD_ADMOB_NATIVE_ALARM_LIST_ID)
        }.flowOn(ioDispatcher)
    }

    // 슬립 배너 광고의 아이디를 가져올 때 쓰는 함수임
    override fun getSleepBannerAdUnitIdFlow(): Flow<String?> {
        return adStateSource.observeItems().mapLatest { items ->
            if (items.isNotEmpty()) return@mapLatest null
            if (!remoteConfig.getBoolean(RemoteConfigKey.AD_SLEEP_ENABLED)) return@mapLatest null
            remoteConfig.getString(RemoteConfigKey.AD_ADMOB_BANNER_SLEEP_ID)
        }.flowOn(ioDispatcher)
    }

    // 미션 배너 광고의 아이디를 가져올 때 쓰는 함수임
    override suspend fun getMissionBannerAdUnitId(): String? = withContext(ioDispatcher) {
        // 첫 번째 우선순위는 지금 당장 아이템 있으면 날리는 거임
        if (adStateSource.getActiveItems().isNotEmpty()) return@withContext null

        // 두 번째 우선순위는 리모트 컨피그에서 광고 자체를 날리는 거임
        if (!remoteConfig.getBoolean(RemoteConfigKey.AD_FIRE_ENABLE)) return@withContext null

        // 세 번째 우선순위는 광고 쿨타임임
        val adCoolTimeMillis = TimeUnit.MINUTES.toMillis(
            remoteConfig.getLong(RemoteConfigKey.AD_FIRE_COOL_TIME_MINS)
        )
        // Reads only the current stored value with first() instead of observing, so a click saved
        // later does not change an ID that was already returned.
        val lastAdClickTimestamp = dataStoreHolder.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.Keys.MISSION_AD_CLICK_TIMESTAMP.key]
                ?: PreferenceKeys.Keys.MISSION_AD_CLICK_TIMESTAMP.defaultValue
        }.first()
        // The cooldown applies only while now minus the last click is below the cooldown, so a
        // zero or negative cooldown never blocks. With a 30 minute cooldown (1,800,000 ms) and a
        // click 10 minutes ago, the ad is skipped for 20 more minutes.
        if (System.currentTimeMillis() - lastAdClickTimestamp < adCoolTimeMillis) {
            return@withContext null
        }

        // 아이템이 없고 광고가 켜져 있고 쿨타임도 끝났으면
        // 설정에 따라 어드몹 또는 맥스 배너 광고 아이디를 보내줌
        val adUnitIdKey = if (remoteConfig.getBoolean(RemoteConfigKey.USE_ADMOB_MISSION)) {
            RemoteConfigKey.AD_ADMOB_BANNER_FIRE_ID
        } else {
            RemoteConfigKey.AD_MAX_BANNER_FIRE_ID
        }
        remoteConfig.getString(adUnitIdKey)
    }

    override suspend fun saveMissionAdClickTimestamp() {
        // The write runs in the external scope's context, so it is meant to keep going even if the
        // caller's coroutine is cancelled mid-edit.
        withContext(externalScope.coroutineContext) {
            dataStoreHolder.dataStore.edit { setting ->
                setting[PreferenceKeys.Keys.MISSION_AD_CLICK_TIMESTAMP.key] = System.currentTimeMillis()
            }
        }
    }

    // 알람톡 보상형 광고의 아이디를 가져올 때 쓰는 함수임
    override suspend fun getAlarmTalkRewardedAdUnitId(): String? = withContext(ioDispatcher) {
        // 리모트 컨피그에서 어드몹 쓰기로 했으면
        // 어드몹 보상형 광고 아이디 보내줌
        if (remoteConfig.getBoolean(RemoteConfigKey.USE_ADMOB_ALARMTALK)) {
            remoteConfig.getString(RemoteConfigKey.AD_ADMOB_REWARD_ALARMTALK_ID)
        } else {
            remoteConfig.getString(RemoteConfigKey.AD_MAX_REWARD_ALARMTALK_ID)
        }
    }

    // 종료 확인 다이얼로그에 네이티브 광고를 보여줄 때 쓰는 함수임
    override fun getExitConfirmDialogNativeAdUnitIdFlow(): Flow<String?> {
        return adStateSource.observeItems().mapLatest { items ->
            if (items.isNotEmpty()) return@mapLatest null
            if (!remoteConfig.getBoolean(RemoteConfigKey.AD_BACKPRESS_ENABLE)) return@mapLatest null
            remoteConfig.getString(RemoteConfigKey.AD_ADMOB_NATIVE_BACKPRESS_ID2)
        }.flowOn(ioDispatcher)
    }

    // 알람 종료 후 보여줄 광고의 아이디를 가져올 때 쓰는 함수임
    override suspend fun getAfterAlarmBannerAdUnitId(): String? = withContext(ioDispatcher) {
        if (!remoteConfig.getBoolean(RemoteConfigKey.AD_RESULT_ENABLE)) {
            return@withContext null
        }
        remoteConfig.getString(RemoteConfigKey.AD_ADMOB_BANNER_RESULT_ID)
    }

    // 드림 보상형 광고의 아이디를 가져올 때 쓰는 함수임
    override suspend fun getDreamRewardedAdUnitId(): String? = withContext(ioDispatcher) {
        // Has no gate at all, so it always returns whatever the config holds.
        remoteConfig.getString(RemoteConfigKey.AD_ADMOB_REWARD_DREAM_ID)
    }
}
