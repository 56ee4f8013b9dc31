package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme

/** The summary cards' shadow, in the cards' rounded shape (the theme's corner radius). */
@Composable
fun Modifier.shakeItShadow(): Modifier =
    shadow(elevation = 4.dp, shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
