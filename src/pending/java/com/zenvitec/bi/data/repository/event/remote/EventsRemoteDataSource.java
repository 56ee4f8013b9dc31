/*
 * Sends events to a remote endpoint as one JSON POST through a Volley queue. saveEvents filters
 * the events and builds a body from the mapped events, a version, a UTC timestamp, optional app
 * identifiers and extra parameters. It then enqueues an EventsPostRequest whose URL and headers
 * come from the builders, and results reach the caller through the success and error listener
 * classes. The other EventsDataSource operations throw RuntimeException when called.
 */
package com.zenvitec.bi.data.repository.event.remote;

import com.android.volley.RequestQueue;
import com.zenvitec.bi.data.filter.EventFilter;
import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.model.mapper.EventDataJsonMapper;
import com.zenvitec.bi.data.repository.app.AppInfoHolder;
import com.zenvitec.bi.data.repository.event.EventsDataSource;
import com.zenvitec.bi.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsRemoteDataSource implements EventsDataSource {
    public final RequestQueue requestQueue;
    public final UrlBuilder urlBuilder;
    public final HeadersBuilder headersBuilder;
    public final ParamsBuilder paramsBuilder;
    public final AppInfoHolder appInfoHolder;
    public final EventDataJsonMapper mapper = new EventDataJsonMapper();
    public final EventFilter eventFilter;

    public EventsRemoteDataSource(
            RequestQueue requestQueue,
            UrlBuilder urlBuilder,
            HeadersBuilder headersBuilder,
            ParamsBuilder paramsBuilder,
            AppInfoHolder appInfoHolder,
            EventFilter eventFilter) {
        this.requestQueue = requestQueue;
        this.urlBuilder = urlBuilder;
        this.headersBuilder = headersBuilder;
        this.paramsBuilder = paramsBuilder;
        this.appInfoHolder = appInfoHolder;
        this.eventFilter = eventFilter;
    }

    @Override
    public void saveEvents(Collection<EventData> events, OnEventsSavedListener onEventsSavedListener) {
        // Only the events the filter keeps go into the body, while AddEventsSuccessListener below
        // is given the original collection.
        Collection<EventData> filteredEvents = eventFilter.filterOut(events);
        final AppInfo appInfo = appInfoHolder.getAppInfo();
        final JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("events", mapper.transform(filteredEvents));
            jsonRequest.put("version", paramsBuilder.getVersion());
            // The timestamp is the current time in UTC to the second, with a literal Z suffix. The
            // English locale keeps the digits ASCII on any device.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            jsonRequest.put("timestamp", sdf.format(new Date()));
            // Without app info, the body has no app_id or guid fields.
            if (appInfo != null) {
                jsonRequest.put("app_id", appInfo.getAppId());
                jsonRequest.put("guid", appInfo.getGuid());
            }
            // Extra parameters are written last, so a builder key such as "version" or "timestamp"
            // overwrites the value set above.
            Map<String, Object> params = paramsBuilder.build();
            for (String key : params.keySet()) {
                jsonRequest.put(key, params.get(key));
            }
        } catch (JSONException e) {
            // A JSON error reports failure and returns before any request is queued.
            onEventsSavedListener.onFailure();
            return;
        }

        // The headers get their own read of the app info, which may be null.
        EventsPostRequest request = new EventsPostRequest(
                urlBuilder.getUrl(),
                headersBuilder.getHeaders( appInfoHolder.getAppInfo()),
                jsonRequest,
                new AddEventsSuccessListener( this, onEventsSavedListener, events),
                new AddEventsErrorListener(onEventsSavedListener));
        // The request runs asynchronously, so this method returns before either listener is
        // called.
        requestQueue.add(request);
    }

    @Override
    public void deleteEvents(Collection<EventData> events, OnEventsDeletedListener onEventsDeletedListener) {
        throw new RuntimeException("Deleting events is not implemented.");
    }

    @Override
    public void deleteStaleEvents(OnEventsDeletedListener onEventsDeletedListener) {
        throw new RuntimeException("Deleting events is not implemented.");
    }

    @Override
    public void getEventsCount(OnEventsCountLoadedListener onEventsLoadedListener) {
        throw new RuntimeException("Fetching events count is not implemented.");
    }

    @Override
    public void getEvents(OnEventsLoadedListener onEventsLoadedListener) {
        throw new RuntimeException("Fetching events is not implemented.");
    }

}
