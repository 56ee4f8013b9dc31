/*
 * Before each test BuzzAd is pointed at a BenefitServer and signed in as user-1; openForm starts
 * ProfileFormDummyActivity for unit-1, finds its DialogFragment by tag and picks 1990 in the
 * birth-year spinner. The two tests differ only in whether a gender is chosen before submit: with
 * one, the server's profile gains birth year and gender and the activity finishes; without, the
 * gender guide takes its error colour and the server holds only the user id. runUntil pumps the
 * looper between steps.
 */
package com.zenvitec.buzzad.benefit

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity
import com.zenvitec.server.BenefitServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile form, opened with the intent ProfileFormViewManager builds for a host without a
 * fragment activity: a complete profile goes to the benefit server with the new session request and
 * closes the form; one without a gender is refused on the form and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFormTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = BenefitServer()

    @Before
    fun signIn() {
        System.setProperty("buzzad.server", server.url())
        BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder(app).build())
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId("user-1").build())
        // Waiting for the session means the form opens for a signed-in user.
        runUntil { BuzzAdBenefit.getInstance().core.authManager.hasSession() }
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("buzzad.server")
    }

    /**
     * Returns after 2000 turns without failing; the assertions that follow report a timeout.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openForm(): Pair<ProfileFormDummyActivity, DialogFragment> {
        val intent = Intent(app, ProfileFormDummyActivity::class.java)
            .putExtra(ProfileFormDummyActivity.KEY_UNIT_ID, "unit-1")
        val activity = Robolectric.buildActivity(ProfileFormDummyActivity::class.java, intent).setup().get()
        // One idle lets the activity attach the form before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.findFragmentByTag("external_auth_fragment") as DialogFragment
        val spinner = form.requireView().findViewById<Spinner>(R.id.birthYear)!!
        // Finds the position whose item is the string 1990; first throws if the list lacks it.
        // false selects without animation.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "1990" }, false)
        // The sheet is laid out as on a screen, so the spinner hands on its selected row.
        val decor = form.dialog!!.window!!.decorView
        // Exactly 1080 wide and at most 1920 high, then laid out at the measured height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, 1080, decor.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to form
    }

    @Test
    fun aCompleteProfileIsSavedAndClosesTheForm() {
        val (activity, form) = openForm()
        form.requireView().findViewById<RadioButton>(R.id.radioWoman)!!.performClick()
        form.requireView().findViewById<View>(R.id.submitButton)!!.performClick()

        runUntil { activity.isFinishing }
        // The submitted fields sit beside user_id, the gender as its upper-case name.
        assertEquals(mapOf("user_id" to "user-1", "birth_year" to "1990", "gender" to "FEMALE"), server.profile("user-1"))
        assertTrue(activity.isFinishing)
        // The SDK's local profile takes the gender too.
        assertEquals(UserProfile.Gender.FEMALE, BuzzAdBenefit.getUserProfile().gender)
    }

    @Test
    fun aProfileWithoutGenderIsRefused() {
        val (activity, form) = openForm()
        form.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        // Lets the refusal run before the guide colour is read.
        shadowOf(Looper.getMainLooper()).idle()

        val guide = form.requireView().findViewById<TextView>(R.id.genderGuide)!!
        assertEquals(ContextCompat.getColor(app, R.color.bz_profile_guide_error), guide.currentTextColor)
        assertFalse(activity.isFinishing)
        // Only user_id: nothing from the refused form reached the server.
        assertEquals(mapOf("user_id" to "user-1"), server.profile("user-1"))
    }
}
