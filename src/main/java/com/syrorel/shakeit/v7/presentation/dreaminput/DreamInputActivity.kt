/*
 * Hosts the dream input screen by wiring the DreamInput composable to its view model and turning
 * its callbacks into navigation or a toast. Each callback suspends and switches to the main
 * dispatcher before touching the activity, so DreamInput may call it from any coroutine context. A
 * Ticket payment opens the result screen with the date and cost and closes this screen. A
 * rewarded-ad payment opens the loading screen and closes this one only if that call returns true.
 * Other pay options do nothing.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.activity.BaseActivity
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.data.model.PayOption
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingActivity
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screen.setThemedContent

@AndroidEntryPoint
class DreamInputActivity : app.di.InjectedActivity(4) {

    /**
     * The viewModels delegate scopes the view model to this activity, so its state outlives
     * configuration changes.
     */
    private val viewModel by viewModels<DreamInputViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            DreamInput(
                viewModel = viewModel,
                onPayOptionIndex = {
                    withContext(Dispatchers.Main) {
                        // Forwards the index that DreamInput passes as it, together with the
                        // localized prompt.
                        SelectPayOptionActivity.start(
                            this@DreamInputActivity,
                            getString(R.string.select_pay_option_message),
                            null,
                            null,
                            it,
                            true,
                            false
                        )
                    }
                },
                onPayOptionSelected = { payOption, cost, date ->
                    withContext(Dispatchers.Main) {
                        when (payOption) {
                            PayOption.Ticket -> {
                                startActivity(
                                    Intent(this@DreamInputActivity, DreamResultActivity::class.java)
                                        .putExtra("EXTRA_DATE", date)
                                        .putExtra("EXTRA_COST", cost)
                                )
                                // Finishing right after starting the result screen drops this
                                // screen from the back stack, so Back does not return to the
                                // input.
                                finish()
                            }

                            PayOption.RewardedAd -> {
                                val result = DreamLoadingActivity.start(
                                    activity = this@DreamInputActivity,
                                    date = date
                                )
                                // A false result leaves this screen open.
                                if (result) finish()
                            }

                            else -> Unit
                        }
                    }
                },
                onErrorToast = {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@DreamInputActivity, R.string.err_general, Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Logging in onResume counts a view each time the screen comes back to the foreground, not
        // only when it is created.
        analyticsClient.logScreenView(ScreenName.DreamInput.value)
    }
}
