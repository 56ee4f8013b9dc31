/*
 * Pairs a platform-version check with the JSON writer for the remote-config input. One answers
 * whether the running system is API 23 or later, and the other serializes an input object field by
 * field through the GraphQL library's adapters.
 */
package com.facebook.imagepipeline.cache

import android.os.Build
import app.analytics.model.RemoteConfigInput
import apollo.adapters.field
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The app's device check that the optimizer moved here: whether alarms set while the device is
 * idle need the screen-lock workaround (the v7 repository's supportsScreenLock). That is so where
 * the platform has Doze, which may hold back alarms set while the screen is off (Android 6 on).
 */
class l_2 : cache.ImageCache {
    /**
     * Compares against M, which is API 23, so the result is false on API 22 and below.
     */
    fun e(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Also merged here: the Adrop remote-config query's input adapter. `b.h` writes the
     * [RemoteConfigInput] fields inside the "input" object the query opens (the required ones
     * always, each optional one only when present).
     */
    companion object b {
        /**
         * The caller must already have opened the enclosing object. This method writes only names
         * and values and never begins or ends an object.
         */
        fun h(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteConfigInput) {
            // The three required fields come first, in this fixed order. Each name is written just
            // before its value, through the non-null string adapter.
            writer.name("uid")
            StringAdapter.toJson(writer, customScalarAdapters, value.uid)
            writer.name("sdkv")
            StringAdapter.toJson(writer, customScalarAdapters, value.sdkv)
            writer.name("tagHash")
            StringAdapter.toJson(writer, customScalarAdapters, value.tagHash)
            // Optional fields use the nullable adapters, so a null value does not break
            // serialization.
            field(writer, customScalarAdapters, "metaInfo", value.metaInfo, NullableStringAdapter)
            field(writer, customScalarAdapters, "production", value.production, NullableBooleanAdapter)
            field(writer, customScalarAdapters, "bsdkv", value.bsdkv, NullableStringAdapter)
            field(writer, customScalarAdapters, "externalUid", value.externalUid, NullableStringAdapter)
            field(writer, customScalarAdapters, "consent", value.consent, NullableStringAdapter)
            // consentedAt uses the any-type adapter, so whatever value it holds is written as
            // generic JSON.
            field(writer, customScalarAdapters, "consentedAt", value.consentedAt, NullableAnyAdapter)
        }
    }
}
