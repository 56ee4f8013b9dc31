/*
 * Builds an explicit intent for DreamInputActivity with no extras or flags; the caller adds any it
 * needs.
 */
package dream

import android.content.Context
import android.content.Intent
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivity

/** The dream input screen, which the after-alarm summary's dream card opens. */
object DreamInputIntentFactory {
    @JvmStatic
    fun create(context: Context): Intent = Intent(context, DreamInputActivity::class.java)
}
