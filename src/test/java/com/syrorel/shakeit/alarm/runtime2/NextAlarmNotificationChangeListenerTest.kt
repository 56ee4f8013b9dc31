/*
 * Builds an alarm repository over an in-memory SQLite database and a DataStore file in a temporary
 * folder, a notification builder over the system notifier, and the listener under test. It then
 * feeds the listener the same alarm snapshot twice. On the first call, with the show-notification
 * setting at its default, the listener must post a notification whose title is the alarm's title.
 * After that setting is written false, the second call must leave no notification under the same
 * id. After the test, the scope is cancelled and the database closed.
 */
package com.syrorel.shakeit.alarm.runtime2

import alarm.Alarm
import alarm.state.AlarmStateSnapshot
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.notify.impl.SystemNotifier
import app.settings.SettingKeys
import app.settings.SettingsPreferences
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase
import com.syrorel.shakeit.util.ResourceBitmapLoader
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import notification.NotificationBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ResourceHolder

/** The ongoing "next alarm" notification follows the next alarm while its setting is on. */
@RunWith(RobolectricTestRunner::class)
class NextAlarmNotificationChangeListenerTest {
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Held only in memory, so each test instance starts with an empty alarm table created here.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, min INTEGER, dayofweek TEXT, " +
                "title TEXT, dismisstype INTEGER, dismissdifficulty INTEGER, isactive INTEGER, isring INTEGER, " +
                "isvibe INTEGER, ringtone TEXT, ringtone_volume INTEGER, is_home_button_disabled INTEGER, morning_call INTEGER)"
        )
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the DataStore, repository
     * and listener share this scope, and close() cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    @Test
    fun shownForTheNextAlarmAndCancelledWhenTurnedOff() = runBlocking {
        val settings = SettingsPreferences(app)
        // The DataStore file lives in the rule's temporary folder, so each run starts without
        // stored alarm preferences.
        val repository = AlarmRepositoryImpl(
            AlarmRecordDao(db, ResourceHolder(app)),
            AlarmPreferencesStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "a.preferences_pb") }, Dispatchers.IO),
            ResourceHolder(app), scope, Dispatchers.IO, AlarmTriggerCalculator(),
        )
        // NotificationBuilder takes its collaborators as properties set after construction, so all
        // four are assigned before the listener gets it.
        val builder = NotificationBuilder().apply {
            context = app
            coroutineScope = scope
            alertController = SystemNotifier(app)
            contextHelper = ResourceBitmapLoader(app)
        }
        val listener = NextAlarmNotificationChangeListener(
            scope, PreferenceRepository(settings, scope, Dispatchers.IO), builder, ResourceHolder(app),
            AlarmObserveUseCase(repository),
        )
        // Passed both as the whole alarm list and as the next alarm in each snapshot.
        val next = Alarm(
            id = 5, hour = 6, minute = 45, dayOfWeeks = setOf(DayOfWeek.Monday), title = "run", mission = Mission.Blow,
            level = 1, on = true, alarmToneOn = true, vibrationOn = false, alarmToneUri = "", alarmToneVolumePercent = 60,
            homeButtonProtectOn = false, morningCall = false,
        )
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        listener.execute(AlarmStateSnapshot(listOf(next), next))
        assertEquals("run", notifications.getNotification(-1000).extras.getString("android.title"))

        // The setting is written straight into the settings DataStore; the following execute with
        // an unchanged snapshot must then take the notification away.
        settings.settingPreferences.edit { it[SettingKeys.SHOW_ALARM_NOTIFICATION.key] = false }
        listener.execute(AlarmStateSnapshot(listOf(next), next))
        assertEquals(null, notifications.getNotification(-1000))
    }
}
