/*
 * Applies the response of the SDK's init request to the stored ad preferences, then fetches the ad
 * player bundle. The display tag, its macro, the active flag and the player version are each
 * compared with the value held in AdPrefs. Only when a value differs is it written, both to the
 * in-memory field and to shared preferences. Backfills and refresh settings are passed to AdPrefs
 * when the response carries them. Any exception ends the update early but still requests the
 * bundle. RemoteConfigUpdateCoroutine wraps the same work as a suspend function object.
 */
package io.adrop.ads

import ad.banner.AdPrefs
import ad.banner.AdPrefs.Companion.applyRefreshConfig
import ad.banner.AdPrefs.Companion.storeBackfills
import ad.banner.AdropSdk
import ad.banner.ConsentStatusMapper
import io.adrop.ads.model.AdropErrorCode

internal suspend fun remoteConfigUpdateCoroutine(configProvider: AdropSdk, configStore: AdPrefs) {
    try {
      val res = configProvider.storage.sendInitRequest()

      // Usage-limit errors are told apart from other failures because, when no config came back,
      // they switch the SDK off below.
      val limitExceeded = res.errorCode == AdropErrorCode.ERROR_CODE_ACCOUNT_USAGE_LIMIT_EXCEEDED

      // A null response or null data leaves remoteConfig null, and every setting below then takes
      // its default. Data of another type throws here, and the catch handles it.
      val remoteConfig = (res.response?.data as app.ad.RemoteConfigData?)?.remoteConfig

      // Without a remote tag, a built-in HTML page is used whose body holds only the markup macro.
      val displayTag = remoteConfig?.displayTag
        ?: "<!DOCTYPE html><html style='height:100%'><head><meta charset='utf-8'><meta name='robots' content='noindex'><meta name='robots' content='nofollow'><meta name='robots' content='noarchive'><meta name='robots' content='nosnippet'><meta name='viewport' content='width=device-width,height=device-height,initial-scale=1'><base target='_top'><title>Adrop Ads Banner</title><style>button, html, p {margin: 0;padding: 0}</style></head><body style='margin:0;padding:0;height:100%'><%= data.markup %></body></html>"

      // An empty tag is never stored, so a config whose displayTag is "" keeps the previously
      // saved tag.
      if (displayTag.isNotEmpty() && displayTag != configStore.displayTag) {
        configStore.displayTag = displayTag

        configStore.storage.putPreference("adrop_displayTag", displayTag)
      }

      val displayTagMacro = remoteConfig?.displayTagMacro ?: "<%= data.markup %>"

      if (displayTagMacro.isNotEmpty() && displayTagMacro != configStore.displayTagMacro) {
        configStore.displayTagMacro = displayTagMacro

        configStore.storage.putPreference("adrop_displayTagMacro", displayTagMacro)
      }

      // For example, a response with no config and the usage-limit error gives false. No config
      // with any other outcome gives true, which keeps the SDK on.
      val isActive = when {
        remoteConfig != null -> remoteConfig.active
        limitExceeded -> false
        else -> true
      }

      if (isActive != configStore.active) {
        configStore.active = isActive

        // commit writes synchronously, so the flag is on disk before the coroutine continues.
        val editor = configStore.storage.preferences.edit()
        editor.putBoolean("adrop_active", isActive)
        editor.commit()
      }

      val resAtTimeMillis = (remoteConfig?.resAt as? Long) ?: System.currentTimeMillis()

      val nowMillis = System.currentTimeMillis()
      // lastConfigAt only moves forward, so setting the device clock back does not rewind it. It
      // is stamped with the local current time.
      if (nowMillis > configStore.lastConfigAt) {
        configStore.lastConfigAt = nowMillis

        val editor = configStore.storage.preferences.edit()
        editor.putLong("adrop_lastConfigAt", nowMillis)
        editor.commit()
      }

      if (limitExceeded) {
        configStore.logger.d("remote config failed. ${res.errorCode}")
      }

      val newPlayerVersion = remoteConfig?.playerVersion ?: "v0.0.22"

      // The cached bundle file is deleted and bundleReady is cleared before the new version is
      // saved. downloadBundle below therefore receives the new version with no old bundle still
      // marked ready.
      if (newPlayerVersion != configStore.playerVersion) {
        // Clean up old version file before updating
        val oldFile = java.io.File(configProvider.context.filesDir, "ad-player.bundled.min.js")
        if (oldFile.exists()) {
          oldFile.delete()
          ConsentStatusMapper.bundleReady = false
        }

        configStore.playerVersion = newPlayerVersion
        configStore.storage.putPreference("adrop_playerVersion", newPlayerVersion)
      }

      // This runs on every successful pass, even when the version is unchanged, and uses the value
      // just saved.
      ConsentStatusMapper.downloadBundle(configProvider.context, configStore.playerVersion)

      remoteConfig?.backfills?.let { configStore.storeBackfills(it) }

      remoteConfig?.refresh?.let {
        configStore.applyRefreshConfig(it)
      }

    } catch (e: Exception) {
      configStore.logger.d("remote config failed. $e")
      // Fall back to the default player version
      ConsentStatusMapper.downloadBundle(configProvider.context, "v0.0.22")
    }
}

/** The remote config update as the task that the SDK's background executor launches. */
class RemoteConfigUpdateCoroutine(
    private val configProvider: AdropSdk,
    private val configStore: AdPrefs,
    @Suppress("unused") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * Runs the shared update function with the provider and store given at construction;
     * completion is not used.
     */
    override suspend fun invoke() = remoteConfigUpdateCoroutine(configProvider, configStore)
}
