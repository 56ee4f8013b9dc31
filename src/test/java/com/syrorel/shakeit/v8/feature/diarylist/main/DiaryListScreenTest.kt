package com.syrorel.shakeit.v8.feature.diarylist.main

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.repository.DiaryRepositoryImpl
import com.syrorel.shakeit.v8.domain.diary.usecase.DiaryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.AttributeUtils
import testutil.ScreenNavigator
import testutil.Host

/**
 * The diary tab: a day's saved mood reaches the calendar the screen shows, and tapping a day opens
 * that day's diary.
 */
@RunWith(RobolectricTestRunner::class)
class DiaryListScreenTest {
    private val host = Host()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository = DiaryRepositoryImpl(scope, db)

    @After
    fun close() = db.close()

    @Test
    fun aSavedEntryShowsOnItsDayAndTheDayOpensItsDiary() {
        val today = AttributeUtils.today()
        runBlocking { repository.update(today, Mood.Happy, "sunny walk", null) }
        val nav = NavHostController(app).apply {
            setLifecycleOwner(host)
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            graph = createGraph(startDestination = "diary_list/main") {
                addDestination(ScreenNavigator().createDestination().apply { route = "diary_list/main" })
                addDestination(ScreenNavigator().createDestination().apply { route = "edit_diary/main/{year}/{month}/{day}" })
            }
        }
        val viewModel = DiaryListViewModel(DiaryUseCase(repository))
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(app, scope))

        val screen = ComposeScreens.show {
            CompositionLocalProvider(LocalAnalyticsClient provides analytics) {
                DiaryListScreen(viewModel, DialogResultHandler(nav, 0))
            }
        }
        repeat(100) { if (viewModel.uiState.value.moodMap.isEmpty()) { Thread.sleep(20); screen.idle() } }

        assertEquals(Mood.Happy, viewModel.uiState.value.moodMap[today])
        assertTrue(screen.isClickable(today.day.toString()))
        screen.click(today.day.toString())
        val entry = nav.currentBackStackEntry!!
        assertEquals("edit_diary/main/{year}/{month}/{day}", entry.destination.route)
        assertEquals(listOf("${today.year}", "${today.month.ordinal + 1}", "${today.day}"),
            listOf("year", "month", "day").map { entry.arguments!!.getString(it) })
    }
}
