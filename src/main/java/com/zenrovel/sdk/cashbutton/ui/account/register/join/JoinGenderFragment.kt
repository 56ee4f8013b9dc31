/*
 * Runs the gender step of account registration, inside an AccountRegisterActivity host. The male
 * and female tiles behave as a pair: tapping one gives it the selected styling, gives the other
 * the unselected styling, records the choice in gender and enables Next. Next passes the recorded
 * gender to the host and moves to the age step. If nothing has been chosen it shows a confirm
 * dialog instead. The back arrow returns to the nickname step.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class JoinGenderFragment : AppBaseFragment(), View.OnClickListener {

    companion object {
        const val CODE = "00000"
        const val NAME = "JoinGenderFragment"

        fun createInstance(): JoinGenderFragment = JoinGenderFragment()
    }

    private lateinit var loadingDialog: LoadingDialog
    /**
     * Cast from the host in onCreate; any other host type makes that cast throw.
     */
    private lateinit var parentActivity: AccountRegisterActivity
    /**
     * Starts as NONE and changes only through a tile click; nothing reads it back from
     * savedInstanceState, so a recreated fragment starts at NONE again.
     */
    private var gender: UserGenderType = UserGenderType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@JoinGenderFragment.parentActivity = activity as AccountRegisterActivity
        this@JoinGenderFragment.loadingDialog = LoadingDialog(this@JoinGenderFragment.parentActivity)
    }

    /**
     * Inflated with a null root, as in the email step, so the root element's layout_ attributes
     * are not resolved against container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.account_join_gender_fragment, null)

    override fun onDestroy() {
        super.onDestroy()
        // Dismissal failures during teardown are logged, not rethrown, in both onDestroy and
        // onStop.
        try {
            this@JoinGenderFragment.loadingDialog.dismiss()
            LogTracer.i { "JoinGenderFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinGenderFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            this@JoinGenderFragment.loadingDialog.dismiss()
            LogTracer.i { "JoinGenderFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinGenderFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three views share this fragment as their listener, and onClick tells them apart by
        // view id.
        this@JoinGenderFragment.requireView().findViewById<FrameLayout>(R.id.avt_cp_ajgf_ly_gender_male)!!.setOnClickListener(this@JoinGenderFragment)
        this@JoinGenderFragment.requireView().findViewById<FrameLayout>(R.id.avt_cp_ajgf_ly_gender_female)!!.setOnClickListener(this@JoinGenderFragment)
        // Next is not disabled here, so it can be tapped before any tile, and the NONE branch in
        // onClick handles that case.
        this@JoinGenderFragment.requireView().findViewById<Button>(R.id.avt_cp_ajgf_button_next)!!.setOnClickListener(this@JoinGenderFragment)

        this@JoinGenderFragment.requireView().findViewById<ImageView>(R.id.avt_cp_ajgf_iv_action_back)!!.setOnClickListener {
            // The back arrow passes false, while the forward move to the age step passes true.
            this@JoinGenderFragment.parentActivity.moveJoinNickname(false)
        }
    }

    /**
     * A null view or an unmatched id falls through the when and does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.avt_cp_ajgf_ly_gender_male -> {
                // Each tile branch restyles both tiles, so repeated taps always leave exactly one
                // tile shown as selected.
                this@JoinGenderFragment.requireView().findViewById<FrameLayout>(R.id.avt_cp_ajgf_ly_gender_male)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
                this@JoinGenderFragment.requireView().findViewById<ImageView>(R.id.avt_cp_ajgf_iv_gender_male)!!.setImageResource(R.drawable.avtcb_vd_male_on)
                this@JoinGenderFragment.requireView().findViewById<TextView>(R.id.avt_cp_ajgf_tv_gender_male)!!.setTextColor(Color.parseColor("#FFFFFF"))
                this@JoinGenderFragment.requireView().findViewById<FrameLayout>(R.id.avt_cp_ajgf_ly_gender_female)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                this@JoinGenderFragment.requireView().findViewById<ImageView>(R.id.avt_cp_ajgf_iv_gender_female)!!.setImageResource(R.drawable.avtcb_vd_male_off)
                this@JoinGenderFragment.requireView().findViewById<TextView>(R.id.avt_cp_ajgf_tv_gender_female)!!.setTextColor(Color.parseColor("#99A6B6"))
                // The choice is recorded before Next is enabled, so an enabled Next always has a
                // gender other than NONE to send.
                this@JoinGenderFragment.gender = UserGenderType.MALE
                this@JoinGenderFragment.requireView().findViewById<Button>(R.id.avt_cp_ajgf_button_next)!!.isEnabled = true
            }
            R.id.avt_cp_ajgf_ly_gender_female -> {
                this@JoinGenderFragment.requireView().findViewById<FrameLayout>(R.id.avt_cp_ajgf_ly_gender_male)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                this@JoinGenderFragment.requireView().findViewById<ImageView>(R.id.avt_cp_ajgf_iv_gender_male)!!.setImageResource(R.drawable.avtcb_vd_male_off)
                this@JoinGenderFragment.requireView().findViewById<TextView>(R.id.avt_cp_ajgf_tv_gender_male)!!.setTextColor(Color.parseColor("#99A6B6"))
                this@JoinGenderFragment.requireView().findViewById<FrameLayout>(R.id.avt_cp_ajgf_ly_gender_female)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
                this@JoinGenderFragment.requireView().findViewById<ImageView>(R.id.avt_cp_ajgf_iv_gender_female)!!.setImageResource(R.drawable.avtcb_vd_male_on)
                this@JoinGenderFragment.requireView().findViewById<TextView>(R.id.avt_cp_ajgf_tv_gender_female)!!.setTextColor(Color.parseColor("#FFFFFF"))
                this@JoinGenderFragment.gender = UserGenderType.FEMALE
                this@JoinGenderFragment.requireView().findViewById<Button>(R.id.avt_cp_ajgf_button_next)!!.isEnabled = true
            }
            R.id.avt_cp_ajgf_button_next -> {
                // This guard is the only thing that stops NONE from reaching updateGender, because
                // Next is never disabled in the code shown.
                if (this@JoinGenderFragment.gender != UserGenderType.NONE) {
                    // updateGender runs before moveJoinAge, so the host already holds the gender
                    // when the age step appears.
                    this@JoinGenderFragment.parentActivity.updateGender(this@JoinGenderFragment.gender)
                    this@JoinGenderFragment.parentActivity.moveJoinAge(true)
                } else {
                    // The user stays on this step, and the dialog asks them to pick a gender.
                    MessageDialogHelper.confirm(
                        this@JoinGenderFragment.parentActivity,
                        R.string.zenrovel_string_please_select_a_gender
                    ).show()
                }
            }
        }
    }
}
