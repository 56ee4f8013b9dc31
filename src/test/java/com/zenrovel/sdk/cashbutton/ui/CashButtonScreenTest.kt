/*
 * Every screen test runs the same setup in order: the reward server starts, then the SDK, then a
 * guest sign-in, then a host activity, so each test body starts with exactly one user on the
 * server. Screens are opened with open, which lets an SDK call start an activity, takes the intent
 * Robolectric recorded and builds that screen from it. waitUntil drives all asynchronous work, and
 * rowTexts uses it to read a list once rows are bound.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.server.RewardServer
import com.zenrovel.server.RewardStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testutil.close
import testutil.startCashButton
import testutil.startRewardServer

/**
 * What the CashButton screen tests share: the reward server stand-in, the SDK started as the host
 * app starts it (testutil.startCashButton), a guest signed in through the SDK's login flow, and
 * a plain host activity from which each screen is opened with the intent the SDK's own code builds.
 */
abstract class CashButtonScreenTest {
    lateinit var server: RewardServer
    val store: RewardStore get() = server.store
    lateinit var host: Activity

    @Before
    fun startSdk() {
        server = startRewardServer()
        startCashButton(ApplicationProvider.getApplicationContext<Application>())
        signIn()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Signs in through the SDK's login flow: a guest at first, later the stored user again. */
    fun signIn() {
        // Null until the flow answers, so waitUntil can tell a pending login from a failed one;
        // the assertion then turns a failure into a test failure.
        var signedIn: Boolean? = null
        FlowLogin(object : FlowLogin.IFlowCallback {
            override fun onSuccess() { signedIn = true }
            override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) { signedIn = false }
        }).requestFlow()
        waitUntil { signedIn != null }
        assertEquals(true, signedIn)
    }

    @After
    fun stopServer() = server.close()

    /** The user the guest sign-in made on the stand-in. */
    val user: RewardStore.User get() = store.users.values.single()

    /** Runs [open] (an SDK call that starts a screen from the host) and starts that screen. */
    fun <T : Activity> open(type: Class<T>, from: Activity = host, start: (Activity) -> Unit): T {
        start(from)
        // Robolectric records the intent rather than starting the activity; this takes one
        // recorded intent off that record, so each open needs its own start call.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("no screen was started")
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a turn for the screens' animations and delays,
     * until [done] holds (the SDK's requests answer on it), up to 20 s.
     */
    fun waitUntil(done: () -> Boolean) {
        // 2000 turns move the looper clock by 100 s in all and sleep 20 s of real time, giving
        // answers from other threads time to be posted.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** The texts of the rows a list shows, once it shows some. */
    fun rowTexts(list: RecyclerView, id: Int): List<String> {
        // Both counts are needed: an adapter with items but no laid-out rows would yield no child
        // views. Only laid-out rows are read, and rows without the id are skipped.
        waitUntil { list.adapter?.itemCount ?: 0 > 0 && list.childCount > 0 }
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * Puts each pair into the receiver and returns it, so test data is one expression; put
     * replaces a key, so a repeated key keeps its last value.
     */
    fun JSONObject.with(vararg pairs: Pair<String, Any>) = apply { pairs.forEach { put(it.first, it.second) } }
}
