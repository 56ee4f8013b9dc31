/*
 * Declares the composition local for consent state. A new value recomposes everything under the
 * provider, not only the readers.
 */
package consent

import androidx.compose.runtime.staticCompositionLocalOf
import com.syrorel.shakeit.core.consent.ConsentDependent

/**
 * The user's consent state that composables read before loading ads; the launcher's content
 * provides the consent manager it holds.
 */
val LocalConsentDependent = staticCompositionLocalOf<ConsentDependent> {
    // No default value: reading without a provider above throws IllegalStateException.
    error("No ConsentDependent provided")
}
