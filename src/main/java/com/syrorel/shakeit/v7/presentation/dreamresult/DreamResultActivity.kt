/*
 * Shows the result screen for one date's dream and, on creation, asks the view model to interpret
 * that dream, reporting the outcome through toasts. The view model's state feeds the Compose
 * screen. The share button hands a captured bitmap to the view model, which writes it to a PNG in
 * the cache dir and calls back here to send it through a chooser. These callbacks run in the view
 * model's coroutines and switch to scope's context before they show toasts or start activities.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult

import app.activity.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.dreamresult.screen.DreamResultScreen
import com.syrorel.shakeit.util.ContextHolder
import dagger.hilt.android.AndroidEntryPoint
import dream.model.Dream
import logging.AdErrorLogger
import java.io.File
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import screen.setThemedContent

@AndroidEntryPoint(BaseActivity::class)
public class DreamResultActivity : Hilt_DreamResultActivity() {
    /**
     * The view model is scoped to this activity and survives configuration changes, so its own
     * flag stops performInterpretIfNeeded from running twice when onCreate runs again.
     */
    private val viewModel: DreamResultViewModel by viewModels()

    /**
     * Only its context is used here, as the context for FileProvider when the shared URI is built.
     */
    @Inject
    lateinit var intentUtil: ContextHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setThemedContent {
            DreamResultScreen(
                dreamState = viewModel.state.collectAsState() as State<Dream?>,
                onBackClick = { finish() },
                onShareClick = { bitmap ->
                    viewModel.shareImage(
                        bitmap = bitmap,
                        cacheDir = cacheDir,
                        onFileCreated = { file -> shareFileInBackground(file = file) },
                        onError = { showDreamError() },
                    )
                },
            )
        }

        // This is called on every onCreate. The view model returns early while a request is
        // running or has succeeded, and it clears its flag only after a failure.
        viewModel.performInterpretIfNeeded(
            onInterpreted = {
                withContext(scope.coroutineContext) {
                    // The argument is the cost the view model was created with, formatted in the
                    // default locale; for example, 1500 may read "1,500" in an English locale.
                    Toast.makeText(
                        /* context = */ this@DreamResultActivity,
                        /* text = */
                        getString(
                            R.string.det_interpreted_dream,
                            NumberFormat.getInstance()
                                .format(it),
                        ),
                        /* duration = */
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }
            },
            onFinished = {
                withContext(scope.coroutineContext) {
                    // The view model runs this callback only when interpretation fails, including
                    // when the date has no dream, so the screen closes instead of staying open.
                    Toast.makeText(
                        this@DreamResultActivity,
                        getString(R.string.can_not_create_dream_image),
                        Toast.LENGTH_SHORT,
                    ).show()
                    finish()
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, so coming back from the share chooser logs the screen
        // again.
        analyticsClient.logScreenView(ScreenName.DreamResult.value)
    }

    /**
     * Suspends the view model's coroutine until shareFile has run in scope's context.
     */
    private suspend fun shareFileInBackground(file: File) = withContext(context = scope.coroutineContext) { shareFile(file) }

    private fun shareFile(file: File) {
        try {
            val intent =
                Intent(
                    /* action = */ Intent.ACTION_SEND,
                )
            // If the file does not lie under a path that this authority's provider is configured
            // to serve, getUriForFile throws and the catch below shows the error toast.
            val uri =
                FileProvider.getUriForFile(
                    /* context = */ intentUtil.context,
                    /* authority = */
                    "com.syrorel.shakeit.fileProvider",
                    /* file = */
                    file,
                )
            // The URI goes into EXTRA_STREAM with the image/png type, and the chooser wraps this
            // intent so the user picks the receiving app.
            with(intent) {
                type = "image/png"
                putExtra(
                    /* name = */
                    Intent.EXTRA_STREAM,
                    /* value = */
                    uri,
                )
                startActivity(
                    /* intent = */
                    Intent.createChooser(
                        /* target = */
                        this,
                        /* title = */
                        "",
                    ),
                )
            }
        } catch (e: Throwable) {
            // A cancellation returns with no log and no toast; every other error is logged and
            // then reported to the user.
            when (e) {
                is CancellationException -> return
                else -> AdErrorLogger.errorThrowable(e)
            }
            Toast.makeText(
                /* context = */ this,
                /* resId = */ R.string.can_not_create_dream_image,
                /* duration = */ Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Runs as the view model's onError when writing the bitmap fails.
     */
    private suspend fun showDreamError() =
        withContext(
            context = scope.coroutineContext,
        ) { Toast.makeText(this@DreamResultActivity, R.string.can_not_create_dream_image, Toast.LENGTH_SHORT).show() }

    /**
     * start puts only EXTRA_DATE into the intent, so the view model's cost falls back to 0.
     */
    companion object {
        /** Opens the result screen on the dream of that date, with no ticket cost (the ad was the payment). */
        fun start(activity: Activity, date: LocalDate) =
            activity.startActivity(Intent(activity, DreamResultActivity::class.java).putExtra("EXTRA_DATE", date))
    }
}
