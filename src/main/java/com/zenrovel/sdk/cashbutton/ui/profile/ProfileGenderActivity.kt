/*
 * Lets the user choose male or female and save that choice to their account. onCreate loads the
 * locally stored gender into the screen's selection, draws both choice tiles and connects the two
 * tiles and the confirm button to onClick. A tile tap goes through setUserGenderType, which also
 * updates the confirm button's enabled state, and then bindProfileGender redraws both tiles.
 * Confirm sends the selection with ApiAccount.putMe while a loading dialog is shown. The stored
 * gender is written only when the server reports success, and on failure the screen finishes
 * through the callback given to the failure dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class ProfileGenderActivity : AppBaseActivity(), View.OnClickListener {

    /**
     * The current selection and the value sent on confirm; it stays NONE until onCreate loads the
     * stored gender.
     */
    private var userGenderType: UserGenderType = UserGenderType.NONE

    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    companion object {
        const val NAME = "ProfileGenderActivity"
        const val CODE = "00100"

        fun start(activity: Activity) {
            val intent = Intent(activity, ProfileGenderActivity::class.java)
            // If an instance of this screen is already in the task, the activities above it are
            // removed instead of a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_gender_activity)

        findViewById<HeaderSmallView>(R.id.avt_cp_pga_header)!!.also {
            it.actionBack {
                finish()
            }
        }

        // This must come after setContentView because setUserGenderType looks up the confirm
        // button; a stored NONE leaves the button disabled from the start.
        setUserGenderType(PrefRepository.Account.gender)
        bindProfileGender()


        findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_male)!!.setOnClickListener(this)
        findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_female)!!.setOnClickListener(this)

        findViewById<Button>(R.id.avt_cp_pga_button_confirm)!!.setOnClickListener(this)

    }

    /**
     * Ties the confirm button's enabled state to the selection: for example, NONE gives false and
     * MALE gives true, so confirm cannot be tapped until a tile has been chosen.
     */
    private fun setUserGenderType(gender: UserGenderType) {
        userGenderType = gender
        findViewById<Button>(R.id.avt_cp_pga_button_confirm)!!.isEnabled = (userGenderType != UserGenderType.NONE)
    }

    /**
     * Tapping the tile that is already selected sets the same value again and redraws with no
     * other effect; a null view or an unknown id matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_pga_ly_gender_male -> {
                setUserGenderType(UserGenderType.MALE)
                bindProfileGender()
            }

            R.id.avt_cp_pga_ly_gender_female -> {
                setUserGenderType(UserGenderType.FEMALE)
                bindProfileGender()
            }

            R.id.avt_cp_pga_button_confirm -> {
                requestAccountUpdate()
            }
        }
    }


    /**
     * The selected tile gets the blue circle background, the on icon and white text, and the other
     * tile gets the grey background, off icon and grey text; the else branch covers NONE and makes
     * both tiles grey.
     */
    private fun bindProfileGender() {
        when (userGenderType) {
            UserGenderType.MALE -> {
                findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_male)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
                findViewById<ImageView>(R.id.avt_cp_pga_iv_gender_male)!!.setImageResource(R.drawable.avtcb_vd_male_on)
                findViewById<TextView>(R.id.avt_cp_pga_tv_gender_male)!!.setTextColor(Color.parseColor("#FFFFFF"))

                findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_female)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                findViewById<ImageView>(R.id.avt_cp_pga_iv_gender_female)!!.setImageResource(R.drawable.avtcb_vd_male_off)
                findViewById<TextView>(R.id.avt_cp_pga_tv_gender_female)!!.setTextColor(Color.parseColor("#99A6B6"))
            }
            UserGenderType.FEMALE -> {
                findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_male)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                findViewById<ImageView>(R.id.avt_cp_pga_iv_gender_male)!!.setImageResource(R.drawable.avtcb_vd_male_off)
                findViewById<TextView>(R.id.avt_cp_pga_tv_gender_male)!!.setTextColor(Color.parseColor("#99A6B6"))

                findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_female)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
                findViewById<ImageView>(R.id.avt_cp_pga_iv_gender_female)!!.setImageResource(R.drawable.avtcb_vd_male_on)
                findViewById<TextView>(R.id.avt_cp_pga_tv_gender_female)!!.setTextColor(Color.parseColor("#FFFFFF"))
            }
            else -> {
                findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_male)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                findViewById<ImageView>(R.id.avt_cp_pga_iv_gender_male)!!.setImageResource(R.drawable.avtcb_vd_male_off)
                findViewById<TextView>(R.id.avt_cp_pga_tv_gender_male)!!.setTextColor(Color.parseColor("#99A6B6"))

                findViewById<FrameLayout>(R.id.avt_cp_pga_ly_gender_female)!!.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                findViewById<ImageView>(R.id.avt_cp_pga_iv_gender_female)!!.setImageResource(R.drawable.avtcb_vd_male_off)
                findViewById<TextView>(R.id.avt_cp_pga_tv_gender_female)!!.setTextColor(Color.parseColor("#99A6B6"))

            }
        }
    }


    private fun requestAccountUpdate() {
        // The dialog is dismissed in both callback branches, so the request always ends with it
        // closed.
        loadingDialog.show()
        val requestBody = ReqUser(
            userGenderType = userGenderType
        )
        ApiAccount.putMe(requestBody, object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(rv: ResVoid) {
                loadingDialog.dismiss()
                // The stored value is updated only here, so the local gender changes only after
                // the server has accepted the update.
                PrefRepository.Account.gender = userGenderType
                showToast("성별이 변경되었습니다.")
                finish()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                // The stored gender is left unchanged, and finish is passed as the dialog's
                // callback, so the user leaves this screen instead of staying to retry.
                failure.showDialog(this@ProfileGenderActivity) {
                    finish()
                }
            }
        })
    }

}
