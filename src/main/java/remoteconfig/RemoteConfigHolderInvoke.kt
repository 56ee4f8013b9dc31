package remoteconfig

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey

/**
 * Whether the ringing alarm's mission shows AdMob ads (remote config `use_admob_mission`, read from
 * the local copy the last sync saved; false until a sync says otherwise).
 */
suspend operator fun RemoteConfigHolder.invoke(): Boolean =
    repository.localStore.getBoolean(RemoteConfigKey.USE_ADMOB_MISSION)
