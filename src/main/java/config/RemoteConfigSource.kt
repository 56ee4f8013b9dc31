package config

/**
 * The source an alarm-list native ad vendor is chosen from: the vendor enum's companion, which
 * the vendor collector holds while it maps the remote config value to a vendor.
 */
interface RemoteConfigSource
