/*
 * Sends profile-form analytics events through BenefitBI.trackEvent, tagged with the unit id given
 * at construction. Callers pick an EventType and EventName. The tracker copies any caller extras,
 * adds the class id and version for that pair from a fixed table, and forwards the result. The
 * enum toString overrides supply the lowercase strings that are sent as type and name.
 */
package com.zenvitec.buzzad.benefit.profile.bi

import com.zenvitec.buzzad.benefit.BenefitBI

class ProfileEventTracker(private val unitId: String) {

    enum class EventType(private val key: String) {
        PROFILE("profile");

        override fun toString(): String = key
    }

    /**
     * toString returns the wire key, so TRY_SUBMIT is sent as "try_submit" rather than as the
     * constant's name.
     */
    enum class EventName(private val key: String) {
        SHOW("show"),
        SKIP("skip"),
        CLOSE("close"),
        TRY_SUBMIT("try_submit"),
        SUBMIT_SUCCESS("submit_success"),
        SUBMIT_FAILED("submit_failed");

        override fun toString(): String = key
    }

    enum class EventAttributesKey(private val key: String) {
        REASON("reason");

        override fun toString(): String = key
    }

    enum class EventAttributesReasonValue(private val key: String) {
        BIRTH_YEAR("birth_year"),
        GENDER("gender"),
        UNKNOWN("unknown");

        override fun toString(): String = key
    }

    /**
     * Keyed by the type and name pair. There is one EventType and there are six EventNames, and
     * each of the six possible pairs has an entry, all at version 1.
     */
    private val eventClassInfos = mapOf(
        EventClass(EventType.PROFILE, EventName.SHOW) to EventClassInfo(
            uuid = "e291d456-64d0-4be4-a612-2e5fdddb3039",
            version = 1,
        ),
        EventClass(EventType.PROFILE, EventName.SKIP) to EventClassInfo(
            uuid = "05dbb7ae-bc37-42b6-ae83-9ce436263eb6",
            version = 1,
        ),
        EventClass(EventType.PROFILE, EventName.CLOSE) to EventClassInfo(
            uuid = "fc80513b-45f1-4192-9097-7ee4cc1380fd",
            version = 1,
        ),
        EventClass(EventType.PROFILE, EventName.TRY_SUBMIT) to EventClassInfo(
            uuid = "b98f0fdc-81d8-41e8-963c-28e4d6f3fee3",
            version = 1,
        ),
        EventClass(EventType.PROFILE, EventName.SUBMIT_SUCCESS) to EventClassInfo(
            uuid = "a175afac-ba5a-4216-a140-9064712c42a9",
            version = 1,
        ),
        EventClass(EventType.PROFILE, EventName.SUBMIT_FAILED) to EventClassInfo(
            uuid = "1a84d003-dd0e-45e5-a21b-11e7eeb118eb",
            version = 1,
        ),
    ).withDefault { null }

    fun trackEvent(
        type: EventType,
        name: EventName,
    ) {
        trackEvent(
            type = type,
            name = name,
            extras = null,
        )
    }

    fun trackEvent(
        type: EventType,
        name: EventName,
        extras: Map<String, Any>?,
    ) {
        // A fresh map is built, so the fields added below never change the caller's map.
        val putExtras = mutableMapOf<String, Any>()
        if (extras != null) {
            putExtras.putAll(extras)
        }

        val eventClassInfo = eventClassInfos[EventClass(type, name)]
        if (eventClassInfo != null) {
            // These are written after the caller's extras, so a caller key named event_class_id or
            // event_class_version is overwritten.
            putExtras["event_class_id"] = eventClassInfo.uuid
            putExtras["event_class_version"] = eventClassInfo.version
        }

        // An empty map is forwarded as null, for example when a pair has no table entry and extras
        // is null.
        BenefitBI.trackEvent(
            unitId,
            type.toString(),
            name.toString(),
            putExtras.ifEmpty { null },
        )
    }

    data class EventClass(
        val eventType: EventType,
        val eventName: EventName,
    )

    data class EventClassInfo(
        val uuid: String,
        val version: Int,
    )
}
