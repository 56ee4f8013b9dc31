/*
 * Builds an explicit intent that opens DrinkActivity and carries no extras or flags of its own.
 */
package drink

import android.content.Context
import android.content.Intent
import com.syrorel.shakeit.v7.presentation.drink.DrinkActivity

/**
 * Intents that the optimizer gathered under one name: the drink screen's, which the drink
 * reminder's notification opens on top of the "my day" tab.
 */
object DrinkIntentFactory {
    @JvmStatic
    fun createDrinkIntent(context: Context): Intent = Intent(context, DrinkActivity::class.java)
}
