/*
 * Converts Event entities into EventData, copying the unit id, type, name and creation time. A
 * non-null attributes map is turned into a string through j.h.
 */
package com.zenvitec.bi.data.model.mapper;

import c.k.e.j;

import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.entity.Event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class EventDataEntityMapper {

    public EventData transform(Event event) {
        if (event == null) {
            return null;
        }

        // id() is never called, so every result has id 0 and keeps the event's own createdAt
        // rather than the current time.
        EventData.Builder builder = new EventData.Builder()
                .unitId(event.getUnitId())
                .type(event.getType())
                .name(event.getName())
                .createdAt(event.getCreatedAt());
        Map<String, Object> attributes = event.getAttributes();
        // When attributes are null, the result's attributes field stays null.
        if (attributes != null) {
            try {
                j gson = new j();
                builder = builder.attributes(gson.h(attributes));
            } catch (IncompatibleClassChangeError e) {
                // A conversion error drops the whole event, returning null instead of an EventData
                // without attributes.
                return null;
            }
        }
        return builder.build();
    }

    /**
     * The output has exactly as many entries as the input, in the same order. Any event that
     * converts to null is kept as a null entry.
     */
    public Collection<EventData> transform(Collection<Event> events) {
        Collection<EventData> eventDataList = new ArrayList<>(events.size());
        for (Event event : events) {
            EventData eventData = transform(event);
            eventDataList.add(eventData);
        }
        return eventDataList;
    }

}
