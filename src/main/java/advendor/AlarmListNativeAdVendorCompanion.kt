package advendor

import config.RemoteConfigSource

/** The companion of AlarmListNativeAdVendor, passed where the vendor is read from remote config. */
class AlarmListNativeAdVendorCompanion : RemoteConfigSource
