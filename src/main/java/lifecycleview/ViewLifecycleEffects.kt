/*
 * Registers a lifecycle observer that resumes and pauses an AdMob view along with its screen, and
 * removes it when the composition leaves.
 */
package lifecycleview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdView

/** Ties an AdMob view to the screen's lifecycle (see [ViewLifecycle]). */
object ViewLifecycleEffects {
    @JvmStatic
    @Composable
    fun bind(adView: AdView, lifecycleOwner: LifecycleOwner?, onRelease: (AdView) -> Unit) {
        val owner = lifecycleOwner ?: LocalLifecycleOwner.current
        // Keyed on the view and the owner: when either changes, the old observer is removed and
        // onRelease runs for the old view before a new observer is attached.
        DisposableEffect(adView, owner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> adView.resume()
                    Lifecycle.Event.ON_PAUSE -> adView.pause()
                    else -> Unit
                }
            }
            // An observer added to a lifecycle that is already resumed is sent the missed events
            // at once, so the ad resumes right away.
            owner.lifecycle.addObserver(observer)
            onDispose {
                owner.lifecycle.removeObserver(observer)
                // Runs after removal, so a released view gets no further pause or resume calls.
                onRelease(adView)
            }
        }
    }
}
