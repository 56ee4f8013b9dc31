/*
 * Builds a full-screen Compose layout: a column with the theme background, inset for the status
 * and navigation bars, holding spacers, a bold title from a string resource and a banner ad view
 * hosted through AndroidView. All colors and sizes come from Theme.
 */
package ui.screen

import app.misc.Theme

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.R

import java.io.File

object AlarmScreens {



    @JvmStatic
    @Composable
    fun ScreenContent() {
        // The background is applied before the inset padding, so the color also fills the area
        // behind the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Theme.appColors.background, RectangleShape)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // Two stacked spacers put topSpacing plus sectionSpacing above the title.
            Spacer(modifier = Modifier.height(Theme.appDimens.topSpacing))

            Spacer(modifier = Modifier.height(Theme.appDimens.sectionSpacing))

            // The title spans the width minus titlePadding on each side, and its font size is
            // converted to sp using the current density.
            Text(
                text = stringResource(R.string.dari),
                modifier = Modifier
                    .padding(horizontal = Theme.appDimens.titlePadding)
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
                color = Theme.appColors.textPrimary,
                fontSize = with(LocalDensity.current) { Theme.appDimens.titleTextSize.toSp() },
                fontWeight = FontWeight.Bold,
            )

            // Two itemSpacing spacers give twice the item spacing between the title and the ad.
            Spacer(modifier = Modifier.height(Theme.appDimens.itemSpacing))

            Spacer(modifier = Modifier.height(Theme.appDimens.itemSpacing))

            // The factory creates the AdView when the view is first built, and the modifier
            // centers it horizontally in the column.
            AndroidView(
                factory = { context: Context ->
                    AdView( context).apply {
                        setAdSize(AdSize.BANNER)
                        adUnitId = "YOUR_AD_UNIT_ID"
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = Theme.appDimens.itemSpacing)
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
            )
        }

    }

    /**
     * Passes straight through to the context's external media directories.
     */
    @JvmStatic
    fun getExternalMediaDirs(context: Context): Array<File> = context.externalMediaDirs



}
