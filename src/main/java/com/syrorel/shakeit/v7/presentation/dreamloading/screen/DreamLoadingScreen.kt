/*
 * Shows a full-screen loading view: the system bars are painted the theme's primary background,
 * then a column stacks spacing, a bold title string and a frame-by-frame animation. The animation
 * runs in a classic ImageView hosted through AndroidView and starts when that view is created.
 * Nothing here holds state or reacts to input.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading.screen

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ProvideShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.dpToSp

@Composable
fun DreamLoadingScreen() {
    // This runs on every recomposition, and the bars take the same color as the column background
    // so the screen reads as one surface.
    rememberSystemUiController().setSystemBarsColor(
        color = ProvideShakeItTheme.colors.primaryBackground
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ProvideShakeItTheme.colors.primaryBackground)
    ) {
        // This spacer and the next one add up to a top gap of x16 plus sectionSpacing above the
        // title.
        Spacer(modifier = Modifier.height(ProvideShakeItTheme.dimens.x16))

        Spacer(modifier = Modifier.height(ProvideShakeItTheme.dimens.sectionSpacing))

        // The title size comes from the theme's dp dimension, converted with dpToSp for the text
        // API.
        Text(
            modifier = Modifier
                .padding(horizontal = ProvideShakeItTheme.dimens.x20)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(id = R.string.dream_message_interpretation_loading),
            color = ProvideShakeItTheme.colors.primaryText,
            fontSize = dpToSp(ProvideShakeItTheme.dimens.titleTextSize),
            fontWeight = FontWeight.Bold
        )

        // Two x32 spacers give a gap of twice x32 between the title and the animation.
        Spacer(modifier = Modifier.height(ProvideShakeItTheme.dimens.x32))

        Spacer(modifier = Modifier.height(ProvideShakeItTheme.dimens.x32))

        // The factory runs only when the view is created, not on recomposition, so the animation
        // starts once and is not restarted.
        AndroidView(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = ProvideShakeItTheme.dimens.x32)
                .fillMaxWidth()
                .wrapContentHeight(),
            factory = { context ->
                ImageView(context).apply {
                    // The cast below requires this resource to be an AnimationDrawable, or it
                    // throws ClassCastException.
                    val drawable = AppCompatResources.getDrawable(context, R.drawable.anim_dream_loading)
                    // Setting the drawable first makes the view its callback, which the animation
                    // needs to redraw its frames.
                    this.setImageDrawable(drawable)
                    (drawable as AnimationDrawable).start()
                }
            }
        )
    }
}
