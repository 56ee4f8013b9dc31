/*
 * Checks that EnterChatAdViewModel turns the ad repository's rewarded unit id into its ad state.
 * The repository is a JDK dynamic proxy that throws on every method; Kotlin delegation then
 * overrides the one suspend call this view model makes, so any other call fails loudly. The ad
 * state starts as AdMobConfig, and the loop idles the main looper until that state changes.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import android.os.Looper
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdMobConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AdRepository

/**
 * The chat entry's rewarded ad: the alarm talk unit id from the ad repository becomes the loaded
 * state. (AdRepositoryImpl is not in the build
 * yet; the test answers the one call this view model makes.)
 */
@RunWith(RobolectricTestRunner::class)
class EnterChatAdViewModelTest {

    /**
     * Every call to the proxy throws UnsupportedOperationException carrying the method name, which
     * shows which member was reached.
     */
    private val unused = Proxy.newProxyInstance(
        AdRepository::class.java.classLoader, arrayOf(AdRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AdRepository

    @Test
    fun alarmTalkRewardedIdBecomesTheAdState() {
        // With "by unused", every member is forwarded to the throwing proxy except the one
        // override.
        val repository = object : AdRepository by unused {
            override suspend fun getAlarmTalkRewardedAdUnitId(): String = "talk-rewarded"
        }
        val viewModel = EnterChatAdViewModel(repository)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any state other than AdMobConfig counts as loaded and must equal the success holding
            // the returned id; the loop allows up to 200 rounds of 10 ms before failing.
            if (viewModel.adUnitIdState.value != AdMobConfig) {
                assertEquals(AdIdSuccess(id = "talk-rewarded"), viewModel.adUnitIdState.value)
                return
            }
            Thread.sleep(10)
        }
        fail("ad state not reached")
    }
}
