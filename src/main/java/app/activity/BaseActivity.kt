/*
 * Shared base for the app's activities: on creation it turns on edge-to-edge drawing from API 30
 * and sets system bar icon contrast from one boolean resource. The static helpers in the companion
 * act on a passed-in activity's window. Each one chooses the newer Activity or KeyguardManager API
 * or the older window flag by SDK level. setThemedContent installs Compose content wrapped in
 * AppTheme. The consent and analytics fields are lateinit and are not set here, so they must be
 * assigned before any read.
 */
package app.activity

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.createCoroutineScope
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.v7.compose.theme.AppTheme
import com.syrorel.shakeit.v7.compose.theme.ThemeColor

abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    val scope = createCoroutineScope(lifecycleScope)

    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentManager: ConsentDependent
    lateinit var analyticsClient: ShakeItAnalyticsClient

    // -------------------------------------------------------------------------------------------
    // ACTIVITY
    // -------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below API 30 nothing here changes, so older devices keep the default system bar layout
        // and icon colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both the status bar style and the navigation bar style pass 0 for the light scrim
            // color and for the dark scrim color.
            enableEdgeToEdge(
                SystemBarStyle.auto(0, 0),
                SystemBarStyle.auto(0, 0),
            )

            // System bar icon appearance follows the bool resource.
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = resources.getBoolean(2131034118)
            // This reads the same resource id as the line above, so both bars always get the same
            // icon contrast.
            insetsController.isAppearanceLightNavigationBars = resources.getBoolean(2131034118)
        }
    }

    // -------------------------------------------------------------------------------------------
    // HELPERS
    // -------------------------------------------------------------------------------------------

    companion object {
        /** Screen keep on. */
        @JvmStatic
        fun setKeepScreenOn(activity: BaseActivity, flag: Boolean) {
            // Clearing the flag lets the normal screen timeout apply again.
            if (flag)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        /** Turn on the screen, even if the device is sleeping. */
        @JvmStatic
        fun turnScreenOn(activity: BaseActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                activity.setTurnScreenOn(true)
            else
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        /** Dismiss the keyguard (lock screen). */
        @JvmStatic
        fun dismissKeyguard(activity: BaseActivity) {
            // The nullable cast means a missing keyguard service skips the call without throwing;
            // the null callback means no dismissal result is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.requestDismissKeyguard(activity, null)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            }
        }

        /** Show this activity over the lock screen. */
        @JvmStatic
        fun showOverLockScreen(activity: BaseActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                activity.setShowWhenLocked(true)
            else
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        /** Sets the activity content wrapped in the app theme. */
        @JvmStatic
        fun setThemedContent(
            activity: BaseActivity,
            forceTheme: ThemeColor = ThemeColor.AUTO,
            content: @Composable () -> Unit
        ) {
            // Replaces the activity's whole content view; forceTheme defaults to AUTO and is
            // passed to AppTheme unchanged.
            activity.setContent {
                AppTheme(activity, forceTheme) {
                    content()
                }
            }
        }
    }
}
