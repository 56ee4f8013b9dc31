/*
 * create returns an explicit intent for ShopActivity with no extras; starting it is up to the
 * caller.
 */
package intents

import android.content.Context
import android.content.Intent
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity

/** The shop screen, which the after-alarm summary's ad-remove button opens. */
object ShopIntentFactory {
    @JvmStatic
    fun create(context: Context): Intent = Intent(context, ShopActivity::class.java)
}
