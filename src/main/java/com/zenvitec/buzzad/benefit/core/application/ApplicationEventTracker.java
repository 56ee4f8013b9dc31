/*
 * Forwards events to BenefitBI.trackEvent with an empty string first, the event type's key second
 * and the event name third; the map overload also passes the parameters through a raw Map cast.
 */
package com.zenvitec.buzzad.benefit.core.application;

import com.zenvitec.buzzad.benefit.BenefitBI;

import java.util.Map;

public final class ApplicationEventTracker {
    public enum EventType {
        BUZZAD("buzzad-benefit"),
        PUBLISHERAPP("publisher-app");

        public final String key;

        EventType(String key) {
            this.key = key;
        }

        /**
         * This is the value sent to BenefitBI, so BUZZAD goes out as "buzzad-benefit".
         */
        @Override
        public String toString() {
            return key;
        }
    }

    public final void trackEvent(EventType eventType, String eventName) {
        BenefitBI.trackEvent("", eventType.toString(), eventName);
    }

    public final void trackEvent(EventType eventType, String eventName, Map<String, ? extends Object> eventParams) {
        BenefitBI.trackEvent("", eventType.toString(), eventName, (Map) eventParams);
    }

}
