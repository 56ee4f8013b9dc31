/*
 * Drops events whose type appears in a replaceable set of type strings. updateFilteringWords
 * rebuilds that set from a JSON array, and filterOut reads it, so the set is the state the two
 * methods share.
 */
package com.zenvitec.bi.data.filter;

import android.util.Log;

import com.zenvitec.bi.data.model.EventData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class EventFilter {

    public final Set<String> filteredTypes = new HashSet<>();

    /**
     * Returns a new list and leaves the input untouched. Events keep their order, and an event
     * with a null type passes unless null is in the set.
     */
    public Collection<EventData> filterOut(Collection<EventData> events) {
        Collection<EventData> filteredEvents = new ArrayList<>();
        for (EventData eventData : events) {
            if (!filteredTypes.contains(eventData.getType())) {
                filteredEvents.add(eventData);
            }
        }
        return filteredEvents;
    }

    public void updateFilteringWords(final JSONArray filteringWords) {
        // A null or empty array keeps the previous filter rather than clearing it.
        if (filteringWords == null || filteringWords.length() == 0) {
            return;
        }

        try {
            // Collecting into a temporary set first means a JSONException at any index leaves the
            // old filter fully in place.
            Set<String> types = new HashSet<>();
            for (int i = 0; i < filteringWords.length(); i++) {
                types.add(filteringWords.getString(i));
            }

            filteredTypes.clear();
            filteredTypes.addAll(types);
        } catch (JSONException e) {
            Log.e("EventFilter", "filtering words update failure", e);
        }
    }

}
