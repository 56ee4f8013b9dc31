/*
 * Shows a sheet for picking a pay option and returns the pick to a suspended caller. start puts
 * the title, description, image, cost and flags into the intent, launches this activity and waits
 * for its result. Events from the view model drive that result, and the one handled event finishes
 * with PayOption.Ticket. When the view model's showOnLock flag is set, the window wakes the device
 * and shows over the lock screen, and onDestroy clears keep-screen-on again.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import coil3.compose.AsyncImage
import com.github.skgmn.startactivityx.startActivityForResult
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.data.model.PayOption
import app.ads.compose.ScreenContentLambda
import androidx.compose.runtime.currentComposer
import com.taltevia.chat.ActivityInjector
import core.producer.ValueProducer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import screen.dismissKeyguard
import screen.setThemedContent
import screen.setKeepScreenOn
import screen.showOverLockScreen
import screen.turnScreenOn
import viewmodel.ViewModelFactories

@AndroidEntryPoint
class SelectPayOptionActivity : app.di.InjectedActivity(14) {

    val viewModel by viewModels<SelectPayOptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies only when shown over the lock screen: the device is woken, the window is placed
        // above the keyguard and the screen is held on until onDestroy.
        if (viewModel.showOnLock) {
            turnScreenOn()
            showOverLockScreen()
            dismissKeyguard()
            setKeepScreenOn(true)
        }

        setThemedContent {
            // The sheet's options, and the shop offer while the tickets are too few (kind 22).
            ScreenContentLambda(this, 22)(currentComposer, 0)
        }

        // Collection runs in lifecycleScope and stops when the activity is destroyed.
        // SelectPayOptionUnset sets RESULT_OK with PayOption.Ticket and finishes, which resumes
        // the suspended start call.
        viewModel.events.onEach { event ->
            when (event) {
                SelectPayOptionUnset.INSTANCE -> {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra(EXTRA_RESULT, PayOption.Ticket)
                    )
                    finish()
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        // Repeats the check from onCreate, so keep-screen-on is cleared only when it was set.
        if (viewModel.showOnLock) {
            setKeepScreenOn(false)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this activity counts as a new screen view.
        analyticsClient.logScreenView(ScreenName.PayOptionSelect.value)
    }

    companion object {

        /**
         * These keys name the extras that start puts into the intent. EXTRA_RESULT instead names
         * the PayOption carried back in the result.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"

        private const val EXTRA_IMAGE_RES_ID = "EXTRA_IMAGE_RES_ID"

        private const val EXTRA_COST = "EXTRA_COST"

        private const val EXTRA_SHOW_AD_BUTTON = "EXTRA_SHOW_AD_BUTTON"

        private const val EXTRA_SHOW_ON_LOCK = "EXTRA_SHOW_ON_LOCK"

        private const val EXTRA_RESULT = "EXTRA_RESULT"

        suspend fun start(
            activity: Activity,
            title: String,
            description: String?,
            @DrawableRes imageResId: Int?,
            cost: Int,
            showAdButton: Boolean,
            showOnLock: Boolean
        ): PayOption? {
            val intent = Intent(activity, SelectPayOptionActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_DESCRIPTION, description)
                .putExtra(EXTRA_IMAGE_RES_ID, imageResId)
                .putExtra(EXTRA_COST, cost)
                .putExtra(EXTRA_SHOW_AD_BUTTON, showAdButton)
                .putExtra(EXTRA_SHOW_ON_LOCK, showOnLock)
            // activity must be a ComponentActivity, or the cast throws. The result code is not
            // checked. Null is returned when the result carries no intent, as when the sheet is
            // closed without setResult, or when that intent has no PayOption under EXTRA_RESULT.
            return (activity as ComponentActivity).startActivityForResult(intent).data?.let { IntentCompat.getSerializableExtra(it, EXTRA_RESULT, PayOption::class.java) }
        }
    }
}
