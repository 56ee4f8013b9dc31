package com.syrorel.shakeit.v7.presentation.setting.screen

import androidx.compose.runtime.mutableStateOf
import com.google.android.ump.ConsentForm
import com.syrorel.shakeit.BuildConfig
import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen: the app version, and the GDPR row only where a consent form applies. */
// Tall enough that the whole settings list is laid out.
@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {

    private fun show(consentForm: ConsentForm?, onGdprClick: (ConsentForm) -> Unit) = ComposeScreens.show {
        SettingScreen(
            showAlarmNotificationState = mutableStateOf(true),
            showNewsNotificationState = mutableStateOf(false),
            overlayPermissionNameProvider = { "Display over other apps" },
            hasOverlayPermissionState = mutableStateOf(false),
            consentFormState = mutableStateOf(consentForm),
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
    fun noGdprRowWithoutAConsentForm() {
        val screen = show(consentForm = null) {}
        assertTrue(screen.hasText(BuildConfig.VERSION_NAME))
        assertFalse(screen.hasText("GDPR"))
    }

    @Test
    fun gdprRowOpensTheConsentForm() {
        val form = ConsentForm { _, listener -> listener.onConsentFormDismissed(null) }
        val opened = mutableListOf<ConsentForm>()
        val screen = show(consentForm = form) { opened += it }

        screen.click("GDPR")

        assertEquals(listOf(form), opened)
    }
}
