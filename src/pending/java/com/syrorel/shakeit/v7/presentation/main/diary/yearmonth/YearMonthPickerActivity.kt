/*
 * Lets a caller open a year-month picker screen and suspend until the user picks a value. The
 * companion start launches the screen with the current value as an extra, awaits the activity
 * result, and reads the chosen YearMonth back from the result intent. Inside the screen, a consent
 * dialog shows while the view model's flag is true. The screen finishes with RESULT_OK as soon as
 * the view model's year-month flow emits a value.
 */
package com.syrorel.shakeit.v7.presentation.main.diary.yearmonth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import base.BaseActivity
import com.github.skgmn.startactivityx.startActivityForResult
import com.syrorel.shakeit.v7.analytics.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import java.time.YearMonth
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import report.ErrorReporter

@AndroidEntryPoint
class YearMonthPickerActivity : BaseActivity() {
    companion object {
        private const val EXTRA_YEAR_MONTH = "EXTRA_YEAR_MONTH"
        private const val EXTRA_RESULT_YEAR_MONTH = "EXTRA_RESULT_YEAR_MONTH"

        /**
         * Returns null when the result has no intent data or the extra cannot be read. A null
         * yearMonth argument is still passed as the starting extra.
         */
        suspend fun start(activity: ComponentActivity, yearMonth: YearMonth?): YearMonth? {
            val result = activity.startActivityForResult(
                Intent(activity, YearMonthPickerActivity::class.java)
                    .putExtra(EXTRA_YEAR_MONTH, yearMonth)
            )

            return result.data?.let { data ->
                val extra = try {
                    // API 33 added the typed getSerializableExtra; older releases use the untyped
                    // call and rely on the cast below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra(EXTRA_RESULT_YEAR_MONTH, YearMonth::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getSerializableExtra(EXTRA_RESULT_YEAR_MONTH)
                    }
                } catch (e: Throwable) {
                    // A failed read is reported and treated as no selection instead of crashing
                    // the caller.
                    ErrorReporter.getInstance().recordException(e)
                    null
                }
                extra as YearMonth?
            }
        }
    }

    private val viewModel: YearMonthPickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            if (viewModel.consentFormShowingFlow.collectAsState().value) {
                ConsentFormDialog(
                    onDismissed = { viewModel.dismissConsentForm() }
                )
            }
            LaunchedEffect(Unit) {
                // The first value emitted ends the screen. The result is set before finish() so
                // that the caller's awaited result carries the chosen YearMonth.
                viewModel.yearMonthFlow.collectLatest { selected ->
                    activityScope.launch {
                        setResult(
                            RESULT_OK,
                            Intent().putExtra(EXTRA_RESULT_YEAR_MONTH, selected)
                        )
                        finish()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.trackScreen(ScreenName.DiaryYearMonthPicker)
    }
}
