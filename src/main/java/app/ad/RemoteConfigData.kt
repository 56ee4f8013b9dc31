/*
 * Query result data for GetRemoteConfigQuery, holding a nullable RemoteConfig.
 */
package app.ad

data class RemoteConfigData(@JvmField val remoteConfig: RemoteConfig?): com.apollographql.apollo3.api.Query.Data {

    override fun toString(): String = "Data(getRemoteConfig=$remoteConfig)"
}
