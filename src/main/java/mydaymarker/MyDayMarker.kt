/*
 * Shows the day's drink amount on an icon card, formatted through the unit's string resource, and
 * opens the drink activity when tapped.
 */
package mydaymarker

import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ContextHolder
import androidx.compose.ui.res.stringResource
import card.IconCard
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.presentation.drink.DrinkActivity
import com.syrorel.shakeit.v8.feature.myday.LiquidVolumeSuccess
import com.syrorel.shakeit.v8.feature.myday.MyDayMarker
import java.text.NumberFormat
import model.EmptyState
import model.ErrorState
import model.LiquidVolume
import model.LoadingState
import theme.LocalAppColors

/**
 * The my-day drink card: the day's drink amount in its unit (a blank line until it is read);
 * tapping it opens the drink screen from the holder's context.
 */
@Composable
fun MyDayMarkerContent(marker: MyDayMarker, holder: ContextHolder, modifier: Modifier = Modifier) {
    // Any marker other than LiquidVolumeSuccess shows a single space, which keeps the text line's
    // height. The amount is formatted with the default locale's NumberFormat, so 250.5 becomes
    // "250.5" in English and "250,5" in German before it is placed into the unit's string. The
    // text colour is rebuilt from the theme's packed colour value. A tap starts DrinkActivity with
    // an explicit intent built from the holder's context.
    IconCard(
        iconRes = R.drawable.img_drink_water,
        title = stringResource(R.string.drink_label_water),
        content = {
            val volume = (marker as? LiquidVolumeSuccess)?.liquidVolume
            Text(
                text = if (volume == null) " " else stringResource(volume.unitText(), NumberFormat.getInstance().format(volume.amount())),
                color = Color(LocalAppColors.current.contentPrimary().toULong()),
            )
        },
        onClick = { holder.a.startActivity(Intent(holder.a, DrinkActivity::class.java)) },
    )
}

/** The amount's format by its unit: millilitres, US or UK fluid ounces. */
private fun LiquidVolume.unitText(): Int = when (this) {
    is LoadingState -> R.string.no_translation_n_ml
    is ErrorState -> R.string.no_translation_n_us_fl_oz
    is EmptyState -> R.string.no_translation_n_uk_fl_oz
}
