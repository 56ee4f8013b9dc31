/*
 * Sends feed analytics events to BenefitBI, always tagged with the source given to the
 * constructor. A caller names an event by an EventType and an EventName. Each enum's toString
 * returns the string key that is sent. trackEvent copies any caller attributes into a new map. It
 * then looks up the type-name pair in eventClassDictionary, and on a hit adds that class's uuid
 * and version under the event_class_id and event_class_version keys. If the final attribute map is
 * empty, null is sent in its place.
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI

class FeedEventTracker(
    private val source: String,
) {
    enum class EventType(
        private val key: String,
    ) {
        FEED("feed"),
        FEED_CREATE("feed_fragment_create"),
        FEED_DESTROY("feed_fragment_destroy"),
        FEED_SCROLL_DOWN("feed_scrolldown"),
        FEED_CLICK("feed_click")
        ;

        /**
         * The key returned here is the exact string sent to BenefitBI, so renaming a key changes
         * the tracked event or attribute name.
         */
        override fun toString(): String = key
    }

    enum class EventName(
        private val key: String,
    ) {
        SHOW("show"),
        SESSION("session"),
        PROFILE_BANNER("profile_banner"),
        PROFILE_BANNER_CLICK("profile_banner_click"),
        FIRST_OPEN("first_open"),
        STAY_DURATION("stay_duration"),
        TRIGGER_AUTO_LOADING("trigger_autoloading"),
        TAB_AD("tab_ad"),
        TAB_SHOPPING("tab_shopping"),
        ACTION_FILTER("action_filter"),
        SHOPPING_FILTER("shopping_filter"),
        SHOPPING_SORT("shopping_sort")
        ;

        override fun toString(): String = key
    }

    enum class EventAttributeKey(
        private val key: String,
    ) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version"),
        UNIT_ID("unit_id"),
        REFERRER("referrer"),
        DURATION("duration"),
        VISIBILITY("visibility"),
        OPTION("option")
        ;

        override fun toString(): String = key
    }

    /**
     * Data-class equality over both fields lets a freshly built EventClass find its matching entry
     * in eventClassDictionary.
     */
    data class EventClass(
        val eventType: EventType,
        val eventName: EventName,
    )

    data class EventClassInfo(
        val uuid: String,
        val version: Int,
    )

    /**
     * Pairs with no entry, such as FEED_CLICK with SHOW, get no class attributes. The withDefault
     * lambda only affects getValue. The [] lookup in trackEvent already returns null for a missing
     * key.
     */
    val eventClassDictionary: Map<EventClass, EventClassInfo?> = mapOf<EventClass, EventClassInfo?>(
        EventClass(EventType.FEED_DESTROY, EventName.STAY_DURATION) to
            EventClassInfo("90fb74c0-562d-4da1-ad70-8edbbdd35a00", 1),
        EventClass(EventType.FEED_SCROLL_DOWN, EventName.TRIGGER_AUTO_LOADING) to
            EventClassInfo("eaec0a4c-d5f1-11ea-87d0-0242ac130003", 1),
        EventClass(EventType.FEED_CLICK, EventName.TAB_AD) to
            EventClassInfo("7617d71e-d5f1-11ea-87d0-0242ac130003", 1),
        EventClass(EventType.FEED_CLICK, EventName.TAB_SHOPPING) to
            EventClassInfo("7fb827ec-d5f1-11ea-87d0-0242ac130003", 1),
        EventClass(EventType.FEED_CLICK, EventName.ACTION_FILTER) to
            EventClassInfo("199ab8ee-d5f6-11ea-87d0-0242ac130003", 1),
        EventClass(EventType.FEED_CLICK, EventName.SHOPPING_FILTER) to
            EventClassInfo("3fcdd880-d61d-11ea-87d0-0242ac130003", 1),
        EventClass(EventType.FEED_CLICK, EventName.SHOPPING_SORT) to
            EventClassInfo("e08b6b48-d61d-11ea-87d0-0242ac130003", 1),
        EventClass(EventType.FEED_CREATE, EventName.FIRST_OPEN) to
            EventClassInfo("9fc360ca-cb99-4ec8-96e2-d50ad8867f56", 1),
        EventClass(EventType.FEED, EventName.SHOW) to
            EventClassInfo("6ad0ddc9-760a-4eb6-ae51-81f2738398fc", 1),
        EventClass(EventType.FEED, EventName.SESSION) to
            EventClassInfo("6c2f740a-d0ee-4d82-94a9-80b026ab2bda", 1),
        EventClass(EventType.FEED, EventName.PROFILE_BANNER) to
            EventClassInfo("af2bf6aa-9956-4fb4-9b07-3954c3aa8b0b", 1),
        EventClass(EventType.FEED, EventName.PROFILE_BANNER_CLICK) to
            EventClassInfo("87192bed-9e86-4c65-82aa-5ccd3a05efce", 1),
    ).withDefault { null }

    @JvmOverloads
    fun trackEvent(type: EventType, name: EventName, attributes: Map<String, Any>? = null) {
        val typeString = type.toString()
        val nameString = name.toString()
        // Copying into a new map leaves the caller's map unchanged. It also gives the class keys a
        // map to go into when attributes is null.
        val mutableAttributes = mutableMapOf<String, Any>()
        if (attributes != null) {
            mutableAttributes.putAll(attributes)
        }

        // Class keys are written after the caller's attributes, so they overwrite caller values
        // under the same keys. Example: FEED_CREATE with FIRST_OPEN and {"unit_id": "u"} sends
        // unit_id, event_class_id (that entry's uuid) and event_class_version 1.
        eventClassDictionary[EventClass(type, name)]?.apply {
            mutableAttributes[EventAttributeKey.EVENT_CLASS_ID.toString()] = uuid
            mutableAttributes[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = version
        }
        // With no attributes and no dictionary match, for example FEED_CLICK with SHOW, the
        // attributes argument is null rather than an empty map.
        BenefitBI.trackEvent(
            source,
            typeString,
            nameString,
            mutableAttributes.takeIf { it.isNotEmpty() })
    }
}
