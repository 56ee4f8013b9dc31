/*
 * Renders SettingScreen with fixed switch states and no-op callbacks, varying only whether privacy
 * options are required and what the GDPR row does. One test checks that the version name shows and
 * that no GDPR row exists when privacy options are not required. The other clicks GDPR once and
 * counts the calls.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen

import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.BuildConfig
import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen: the app version, and the GDPR row only while privacy options are required. */
// Tall enough that the whole settings list is laid out.
@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {

    /**
     * consentFormState carries the privacy-options flag. Every other argument is fixed, so the two
     * tests differ only in that flag and the GDPR callback.
     */
    private fun show(privacyOptionsRequired: Boolean, onGdprClick: () -> Unit) = ComposeScreens.show {
        SettingScreen(
            showAlarmNotificationState = mutableStateOf(true),
            showNewsNotificationState = mutableStateOf(false),
            overlayPermissionNameProvider = { "Display over other apps" },
            hasOverlayPermissionState = mutableStateOf(false),
            consentFormState = mutableStateOf(privacyOptionsRequired),
            onBackButtonClick = {},
            onShowAlarmNotificationCheckedChanged = {},
            onShowNewsNotificationCheckedChanged = {},
            onHasOverlayPermissionCheckedChanged = {},
            onInstagramClick = {},
            onCheerClick = {},
            onOpensourceClick = {},
            onPrivacyClick = {},
            onGdprClick = onGdprClick,
        )
    }

    @Test
    fun noGdprRowWhilePrivacyOptionsAreNotRequired() {
        val screen = show(privacyOptionsRequired = false) {}
        assertTrue(screen.hasText(BuildConfig.VERSION_NAME))
        // With the whole list laid out, a missing GDPR text means the row is not composed at all
        // while the flag is false.
        assertFalse(screen.hasText("GDPR"))
    }

    @Test
    fun gdprRowOpensThePrivacyOptions() {
        var opened = 0
        val screen = show(privacyOptionsRequired = true) { opened++ }

        screen.click("GDPR")

        // Exactly one call: a single click reaches onGdprClick once.
        assertEquals(1, opened)
    }
}
