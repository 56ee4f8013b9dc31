/*
 * Checks MyDayViewModel with a real StepRepository over an in-memory Room database and
 * hand-written answers for the drink and ad repositories. The answering helper builds a JDK proxy
 * for any interface and routes every method through one lambda that takes the method name and
 * arguments. Each fake therefore answers only the calls it lists and throws on the rest.
 * ACTIVITY_RECOGNITION is granted on the shadow application before the view model is built. The
 * test waits for the initial states, then turns step counting on, saves a count, and waits for the
 * step state to follow.
 */
package com.syrorel.shakeit.v8.feature.myday

import android.Manifest
import android.os.Looper
import androidx.datastore.core.n_2
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.data.step.local.StepPreferencesStore
import com.syrorel.shakeit.data.step.repository.StepRepository
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import model.LoadingState
import permissionstore.PermissionPreferences
import repositories.DrinkRepository
import repository.AdRepository
import time.toLocalDateTime
import testutil.await

/**
 * The my day dashboard: today's steps once step counting is on (none before), today's drink
 * amount, and no reward while no rewarded ad is set. (The drink repository is not in the build yet;
 * the test answers the one call this view model makes, and the ad repository's rewarded id.)
 */
@RunWith(RobolectricTestRunner::class)
class MyDayViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()

    /**
     * Closing the in-memory database discards the step rows written by the test.
     */
    @After
    fun close() = db.close()

    /**
     * reified lets T's class be named for the proxy; crossinline is needed because the lambda is
     * called later, inside the proxy's handler.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T


    @Test
    fun todaysStepsOnceCountingIsOnAndTodaysDrink() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val steps = StepRepository(db.stepDao(), CoroutineScope(Dispatchers.IO), StepPreferencesStore(app), Dispatchers.IO)
        val drunk = LoadingState(500f)
        // Only getDrinkAmountFlow with a LocalDate argument is answered, with a one-value flow of
        // the 500 state; any other call throws with its name.
        val drinks = answering<DrinkRepository> { name, args ->
            if (name == "getDrinkAmountFlow" && args!![0] is LocalDate) flowOf(drunk) else throw UnsupportedOperationException(name)
        }
        // A null rewarded ad unit id is expected to yield NoRewardState below.
        val ads = answering<AdRepository> { name, _ -> if (name == "getMyDayRewardedAdUnitId") null else throw UnsupportedOperationException(name) }
        val viewModel = MyDayViewModel(
            steps, drinks, PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app)),
            GetAlarmListRewardTakenStreamUseCaseFactory(null), GetShopRewardTakenStreamUseCaseFactory(null), ads, n_2<Any>(null),
        )
        // Before activation there are no steps, so stepUiState is MyDayNone.
        await(viewModel.stepUiState, MyDayNone.instance)
        // stepDetailState wraps the same LoadingState that the drink fake returns.
        await(viewModel.stepDetailState, LiquidVolumeSuccess(drunk))
        await(viewModel.rewardUiState, NoRewardState.instance)

        // Activation is turned on before the count is saved, and the step state is awaited only
        // afterwards.
        steps.setActivation(true)
        // The count is stamped with now plus 60_000 ms, converted to a local date-time, and the
        // saved 1200 must then appear as StepSuccess(1200).
        steps.saveCurrentStepCount(1200, toLocalDateTime(System.currentTimeMillis() + 60_000))
        await(viewModel.stepUiState, StepSuccess(1200))
    }
}
