/*
 * startCashButton writes the SDK's keys into the app's package meta-data through Robolectric's
 * package manager and then calls the SDK's initializer. idleUntil drives the main looper between
 * checks of a condition and fails the test when it never holds.
 */
package testutil

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyModel
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Starts the CashButton SDK as a host app does from its Application: the SDK's keys added to the
 * manifest's meta-data, then CashButtonConfig.initializer. The SDK's preferences outlive a test's
 * Application, so they are cleared first.
 */
fun startCashButton(app: Application, allowNotify: Boolean = false) {
    // The package info the shadow package manager hands out, so meta-data set here is what later
    // lookups through the package manager return.
    val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
    // Existing meta-data is kept and the keys are added to it.
    info.metaData = (info.metaData ?: Bundle()).apply {
        putString("zenrovel_appid", "test-app")
        putString("zenrovel_appsecret", "test-secret")
        putString("zenrovel_market", "googleplay")
        putString("igaworks_app_key", "test-key")
        putString("igaworks_hash_key", "test-hash")
    }
    CashButtonConfig.initializer(app, notifyModel = CashNotifyModel(context = app, allowNotify = allowNotify))
    PrefRepository.getInstance().clearAll()
}

/** Runs the main looper until [done] holds (up to 10 s): the SDK's requests answer there. */
fun idleUntil(done: () -> Boolean) {
    // 1000 passes with a 10 ms sleep give the 10 s; done is checked right after each idle.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}
