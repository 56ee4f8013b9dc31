package com.syrorel.shakeit.data.remoteconfig.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey

/** Reads the activated remote config values that the repository copies into its local store. */
class RemoteConfigDataSource(private val remoteConfig: FirebaseRemoteConfig) {
    /** The value of [key]; throws when the config holds none, so the caller keeps the key's default. */
    fun getValue(key: String): String =
        remoteConfig.getString(key).ifEmpty { throw NoSuchElementException("No remote config value for $key") }

    /** The fetched value of [key], or an empty string when the config holds none. */
    fun getFetchedConfigValueOrEmpty(key: RemoteConfigKey): String = remoteConfig.getString(key.key)
}
