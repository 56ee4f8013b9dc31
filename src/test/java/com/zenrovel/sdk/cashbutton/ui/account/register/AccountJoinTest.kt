/*
 * Walks the join screens in the order they appear on one AccountRegisterActivity; a later step's
 * views are absent until it is reached, which is why lookups can return null. Setup starts the
 * reward server, then the SDK, then waits for a guest login; the server is closed after each test.
 * The test first checks that an empty nickname is refused, then completes the join and reads the
 * member from the server store and the saved nickname from PrefRepository.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register

import android.app.Activity
import android.app.Application
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.server.RewardServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.close
import testutil.idleUntil
import testutil.startCashButton
import testutil.startRewardServer

/**
 * Joining the reward program: a signed-in guest walks the SDK's join screens (phone, code, terms,
 * nickname, gender, age, e-mail) and the server then keeps a member with what was entered; an empty
 * nickname is refused on its step.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJoinTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: RewardServer

    @Before
    fun start() {
        server = startRewardServer()
        startCashButton(app)
        // Only onSuccess flips the flag, so a failed login looks the same as a slow one to
        // idleUntil.
        var signedIn = false
        FlowLogin(object : FlowLogin.IFlowCallback {
            override fun onSuccess() { signedIn = true }
            override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) {}
        }).requestFlow()
        idleUntil { signedIn }
    }

    @After
    fun stop() = server.close()

    @Test
    fun joiningRegistersTheUserAndAnEmptyNicknameIsRefused() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AccountRegisterActivity.start(host)
        // start only records an intent on host; building the activity from it opens the screen as
        // the SDK asks.
        val screen = Robolectric.buildActivity(AccountRegisterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Typed lookup on the screen; null while the step holding that id is not shown.
        fun <T : android.view.View> view(id: Int): T? = screen.findViewById(id)
        fun type(id: Int, text: String) = view<EditText>(id)!!.setText(text)
        // The idle after each click runs the work the click posts before the next view is looked
        // up.
        fun click(id: Int) { view<android.view.View>(id)!!.performClick(); idleUntil { true } }

        click(R.id.avt_cp_arf_button_join)
        type(R.id.avt_cp_ajpvf_et_phone_number, "01012345678")
        click(R.id.avt_cp_ajpvf_button_next)
        // The code field appears only after the phone step has answered, so the test waits for it.
        idleUntil { view<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input) != null }
        type(R.id.avt_cp_ajpvcf_et_phone_verify_input, "123456")
        click(R.id.avt_cp_ajpvcf_button_confirm)
        idleUntil { view<CheckBox>(R.id.avt_cp_ajtf_cb_terms_check_all) != null }
        view<CheckBox>(R.id.avt_cp_ajtf_cb_terms_check_all)!!.isChecked = true
        click(R.id.avt_cp_ajtf_button_next)

        type(R.id.avt_cp_ajnf_et_nickname, "")
        click(R.id.avt_cp_ajnf_button_next)
        // Refused on its step: the pattern dialog, no next step, nothing sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // A disabled button and a missing gender view show the flow stayed on the nickname step.
        assertFalse(view<Button>(R.id.avt_cp_ajnf_button_next)!!.isEnabled)
        assertNull(view<LinearLayout>(R.id.avt_cp_ajgf_ly_gender_female))

        type(R.id.avt_cp_ajnf_et_nickname, "tester")
        click(R.id.avt_cp_ajnf_button_next)
        idleUntil { view<LinearLayout>(R.id.avt_cp_ajgf_ly_gender_female) != null }
        click(R.id.avt_cp_ajgf_ly_gender_female)
        click(R.id.avt_cp_ajgf_button_next)
        type(R.id.avt_cp_ajaf_et_age, "1990")
        click(R.id.avt_cp_ajaf_button_next)
        type(R.id.avt_cp_ajef_et_email, "tester@example.com")
        click(R.id.avt_cp_ajef_button_next)
        // Waits until a user on the server has provider recovery, the sign that the join reached
        // it, so the assertions don't race the request.
        idleUntil { server.store.users.values.any { it.provider == "recovery" } }

        val member = server.store.users.values.single()
        // single() also asserts the join left one user on the server, not a guest beside a new
        // member.
        assertEquals(listOf("tester", "F", "1990", "01012345678"), listOf(member.nickname, member.gender, member.birthDate, member.phone))
        // The nickname is saved locally after the server answers, so it too is waited for.
        idleUntil { PrefRepository.Account.nickname == "tester" }
    }
}
