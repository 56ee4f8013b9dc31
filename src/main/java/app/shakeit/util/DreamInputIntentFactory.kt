/*
 * Combines an abstract hook, which subclasses fill in to return a processed certificate list, with
 * a static helper that restarts the step counter service.
 */
package app.shakeit.util

import android.content.Context
import com.syrorel.shakeit.v7.presentation.step.StepCounterService

/**
 * A class the optimizer merged: OkHttp's certificate chain cleaner base (tls.CertChainCleaner
 * extends it and overrides processItems) and AlarmInitReceiver's step-counter restart after boot.
 */
abstract class DreamInputIntentFactory {
    /** The verified chain for the host's certificates. */
    abstract fun processItems(serverPackage: String, certsList: List<*>): List<*>

    /**
     * JvmStatic lets Java call startStepCounterOnBoot directly on DreamInputIntentFactory without
     * going through Companion.
     */
    companion object {
        /** Starts the step counter service again, as AfterAlarmActivity does, telling it the start comes from boot. */
        @JvmStatic
        fun startStepCounterOnBoot(context: Context, boot: Boolean) {
            StepCounterService.start(context, boot)
        }
    }
}
