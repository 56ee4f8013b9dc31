/*
 * Robolectric tests for AdropLifecycleInitializer. With no country codes it initializes AdropSdk,
 * stores a user id in the io.adrop.ads preferences that the session mirrors, and setTheme saves
 * the mode by name. With the code zz the SDK stays uninitialized.
 */
package ad.banner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.adrop.ads.model.AdropTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdropLifecycleInitializerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun freshSdk() {
        // AdropSdk.instance is static, so it is cleared before each test to make initialize start
        // from scratch.
        AdropSdk.instance = null
    }

    @Test
    fun initializeGivesTheUserAnIdAndSetThemeKeepsTheMode() {
        AdropLifecycleInitializer.initialize(app, emptyArray())
        val sdk = AdropSdk.holder.getInstance()
        val prefs = app.getSharedPreferences("io.adrop.ads", 0)

        assertTrue(sdk.isInitialized())
        val uid = prefs.getString("adrop_uid", null)!!
        // The stored id must be 26 characters of Crockford's base32 alphabet: digits and capitals
        // without I, L, O or U.
        assertTrue(uid.matches(Regex("[0-9A-HJKMNP-TV-Z]{26}")))
        assertEquals(uid, sdk.session.adropUid)

        AdropLifecycleInitializer.setTheme(AdropTheme.DARK)
        assertEquals("DARK", prefs.getString("adrop_themeMode", null))
    }

    @Test
    fun aCountryOutsideTheAppCodesLeavesTheSdkOff() {
        AdropLifecycleInitializer.initialize(app, arrayOf("zz"))

        assertFalse(AdropSdk.holder.getInstance().isInitialized())
    }
}
