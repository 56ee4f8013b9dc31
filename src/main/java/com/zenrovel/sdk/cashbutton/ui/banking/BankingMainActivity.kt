/*
 * Runs a step-by-step bank transfer inside one activity by swapping one fragment at a time into a
 * single container, chosen by a step index from 0 to 5. Fragments move between steps through
 * moveFragment and record their input in the shared transferEntity through updateTransferEntity,
 * while onBackPressed walks the steps backward. currentIndex and referrerIndex hold the current
 * and previous step, and they decide both which fragment is shown and which way it slides in.
 * Events reaching onReceiveFlower are passed on to whichever fragment is current.
 */
package com.zenrovel.sdk.cashbutton.ui.banking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingTransferEntity
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class BankingMainActivity : AppBaseActivity() {

    companion object {
        internal const val NAME = "BankingMainActivity"
        internal const val CODE = "00000"
        fun start(activity: Activity, withTransition: Boolean = false) {
            Intent(activity, BankingMainActivity::class.java).apply {
                // CLEAR_TOP brings an existing instance of this activity to the front and clears
                // the activities stacked above it, instead of adding a second copy.
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.apply {
                activity.start(this, ActivityTransitionType.NONE.value, withTransition)
            }
        }
    }

    private var currentFragment: BankingBaseFragment? = null
    /**
     * Created with the activity, so a recreated activity starts with a fresh entity, matching the
     * restart at step 0 in onCreate.
     */
    val transferEntity = BankingTransferEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.banking_main_activity)
        // After recreation the framework restores the old fragments, but currentIndex starts again
        // at -1. So they are removed first and the flow restarts at step 0.
        if (savedInstanceState != null) {
            this.clearFragment()
            this.setCurrentIndex(0)
        } else {
            this.setCurrentIndex(0)
        }
    }

    override fun onBackPressed() {
        when {
            // If the confirm step (3) was reached straight from step 1, back returns to step 1 and
            // skips step 2.
            this.currentIndex == 3 && this.referrerIndex == 1 -> {
                this.moveFragment(1)
            }

            // Any other step above 0 goes back one step. Step 0 and step 5 (the complete screen)
            // fall through to the default back handling.
            this.currentIndex > 0 && this.currentIndex != 5 -> {
                this.moveFragment(this.currentIndex - 1)
            }

            else -> super.onBackPressed()
        }
    }

    private var currentIndex: Int = -1
    /**
     * Set only through moveFragment, so it stays -1 until the first move.
     */
    var referrerIndex: Int = -1
        private set

    override fun onReceiveFlower(data: String?) {
        super.onReceiveFlower(data)
        currentFragment?.onReceiveEvent(data)
    }

    fun moveFragment(index: Int) {
        // The referrer is recorded even when index equals the current step. In that case
        // setCurrentIndex changes nothing, but referrerIndex becomes the current index.
        this.referrerIndex = this.currentIndex
        this.setCurrentIndex(index)
    }

    private fun clearFragment() {
        try {
            with(supportFragmentManager) {
                val transaction = this.beginTransaction()
                this.fragments.forEach { fragment ->
                    LogTracer.i { "$NAME -> clearFragment -> removed($fragment)" }
                    // All fragments are removed in one transaction. An exception is only logged,
                    // so onCreate still goes on to show step 0.
                    transaction.remove(fragment)
                }
                transaction.commit()
            }
        } catch (e: Exception) {
            LogTracer.i { "$NAME -> clearFragment -> Exception -> { $e }" }
        }
    }

    private fun setCurrentIndex(index: Int) {
        // Asking for the step already shown is a no-op. Because currentIndex starts at -1, the
        // first call with 0 always builds a fragment.
        if (this.currentIndex != index) {
            this.currentIndex = index
            this.transactionFragment(this.currentIndex)
        }
    }

    /**
     * Returns null for step 4 and any index outside 0..5.
     */
    private fun makeFragmentByIndex(index: Int): Fragment? {
        return when (index) {
            0 -> BankingAmountFragment.createInstance()
            1 -> BankingSelectFragment.createInstance()
            2 -> BankingAccountFragment.createInstance()
            3 -> BankingConfirmFragment.createInstance()
            5 -> BankingCompleteFragment.createInstance()
            else -> null
        }
    }

    private fun transactionFragment(index: Int) {
        with(supportFragmentManager) {
            val transaction = this.beginTransaction()
            // For an index with no fragment, the current fragment stays and an empty transaction
            // is committed, though currentIndex has already changed.
            makeFragmentByIndex(index)?.let { target ->
                this@BankingMainActivity.currentFragment = (target as BankingBaseFragment)
                // forward moves slide in from the right, backward moves from the left
                if (this@BankingMainActivity.currentIndex > this@BankingMainActivity.referrerIndex) {
                    // Going from 1 to 2 slides in from the right. Showing step 0 at start (0 > -1)
                    // plays no animation, and going from 3 back to 1 slides in from the left.
                    if (this@BankingMainActivity.currentIndex != 0) {
                        transaction.setCustomAnimations(R.anim.avtcb_tst_slide_from_right, R.anim.avtcb_tst_slide_to_left)
                    }
                } else {
                    transaction.setCustomAnimations(R.anim.avtcb_tst_slide_from_left, R.anim.avtcb_tst_slide_to_right)
                }
                transaction.replace(R.id.avt_cp_bma_ly_content_view, target)
            }
            transaction.commit()
        }
    }

    fun updateTransferEntity(
        bankCode: String? = null,
        bankName: String? = null,
        bankIcon: String? = null,
        accountNumber: String? = null,
        accountName: String? = null,
        won: Int? = null,
        cash: Int? = null
    ) {
        // Only non-null arguments overwrite fields, so a step can pass just its own values. For
        // example, updateTransferEntity(won = 10000) leaves the bank fields as they were, and no
        // field can be reset to null through this method.
        bankCode?.apply {
            this@BankingMainActivity.transferEntity.bankCode = this
            LogTracer.i { "$NAME -> updateTransferEntity -> { bankCode:${bankCode} }" }
        }
        bankName?.apply {
            this@BankingMainActivity.transferEntity.bankName = this
            LogTracer.i { "$NAME -> updateTransferEntity -> { bankName:${bankName} }" }
        }
        bankIcon?.apply {
            this@BankingMainActivity.transferEntity.bankIcon = this
            LogTracer.i { "$NAME -> updateTransferEntity -> { bankIcon:${bankIcon} }" }
        }
        accountNumber?.apply {
            this@BankingMainActivity.transferEntity.accountNumber = this
            LogTracer.i { "$NAME -> updateTransferEntity -> { accountNumber:${accountNumber} }" }
        }
        accountName?.apply {
            this@BankingMainActivity.transferEntity.accountName = this
            LogTracer.i { "$NAME -> updateTransferEntity -> { accountName:${accountName} }" }
        }
        won?.apply {
            this@BankingMainActivity.transferEntity.won = this
            LogTracer.i { "$NAME -> updateTransferEntity -> { won:${won} }" }
        }
        cash?.apply {
            this@BankingMainActivity.transferEntity.cash = this
            LogTracer.i { "$NAME -> updateTransferEntity -> { cash:${cash} }" }
        }
    }

    fun close() {
        this.finish()
    }
}
