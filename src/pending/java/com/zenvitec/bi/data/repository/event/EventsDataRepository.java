/*
 * Saves events to a local data source and arranges their sync. The static initialize runs the
 * startup work once per process: it deletes stale local events and then loads the stored ones
 * through GetEventsCallback. After each successful save, scheduleSync either asks the local source
 * for a count, if a sync task already exists or initialize has run, or creates a SyncTask and
 * posts it on the handler with a delay based on the app info period.
 */
package com.zenvitec.bi.data.repository.event;

import android.os.Handler;
import android.util.Log;

import sdk.events.internal.data.repository.tasks.DeleteStaleEventsCallback;
import sdk.events.internal.data.repository.tasks.EventsCountCallback;
import sdk.events.internal.data.repository.tasks.GetEventsCallback;
import sdk.events.internal.data.repository.tasks.SyncTask;

import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.model.mapper.EventDataEntityMapper;
import com.zenvitec.bi.data.repository.app.AppInfoHolder;
import com.zenvitec.bi.domain.EventsRepository;
import com.zenvitec.bi.entity.AppInfo;
import com.zenvitec.bi.entity.Event;

import java.util.Collection;
import java.util.Collections;

public class EventsDataRepository implements EventsRepository {

    /**
     * Static, so it is shared by every instance. It is set only by initialize and is never reset
     * here.
     */
    public static boolean initialized;

    public final EventsDataSource localDataSource;
    public final EventsDataSource remoteDataSource;
    public final AppInfoHolder appInfoHolder;

    public final EventDataEntityMapper entityMapper;

    public Runnable syncTask;

    public int eventCount;

    public Handler handler;

    public EventsDataRepository(EventsDataSource localDataSource, EventsDataSource remoteDataSource, EventDataEntityMapper entityMapper, AppInfoHolder appInfoHolder) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.entityMapper = entityMapper;
        this.appInfoHolder = appInfoHolder;
        // A Handler built without a Looper binds to the constructing thread's Looper, so the
        // repository must be created on a thread that has one.
        this.handler = new Handler();
    }

    public static void initialize(EventsDataRepository repository) {
        // The flag is set before the data-source calls, so any later call is a no-op, even with a
        // different repository.
        if (!initialized) {
            initialized = true;
            repository.localDataSource.deleteStaleEvents(new DeleteStaleEventsCallback());
            repository.localDataSource.getEvents(new GetEventsCallback(repository));
        }
    }

    @Override
    public void saveEvent(Event event) {
        EventData eventData = entityMapper.transform(event);
        localDataSource.saveEvents(Collections.singleton(eventData), new EventsDataSource.OnEventsSavedListener() {
            @Override
            public void onEventsSaved(Collection<EventData> eventData) {
                // Each successful save triggers a scheduling pass.
                scheduleSync(EventsDataRepository.this);
            }

            @Override
            public void onFailure() {
                Log.e("EventsDataRepository", "Failed to save the event.");
            }
        });
    }

    public static void scheduleSync(EventsDataRepository repository) {
        // Once a task has been posted, or after initialize has run, later passes query the event
        // count instead of posting another delayed task.
        if (repository.syncTask != null || initialized) {
            repository.localDataSource.getEventsCount(new EventsCountCallback(repository));
        } else {
            repository.syncTask = new SyncTask(repository);
            AppInfo appInfo = repository.appInfoHolder.getAppInfo();
            // The period is given in seconds; wait at least 10 seconds.
            long delay = appInfo != null ? Math.max(10_000L, appInfo.getPeriod() * 1_000L) : 10_000L;
            // The SyncTask runs on the handler's thread once the delay has passed.
            repository.handler.postDelayed(repository.syncTask, delay);
        }
    }

}
