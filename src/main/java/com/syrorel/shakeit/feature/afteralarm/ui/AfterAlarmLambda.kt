/*
 * Supplies three fixed pieces of content as composable lambdas, and each lambda only calls one
 * private composable below: a centered title message, a row of text ending in a forward arrow, and
 * a centered icon tinted with the theme's secondary container color. Any sizing beyond what each
 * function sets comes from the place where the caller invokes the lambda.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syrorel.shakeit.R
import com.torrovan.core.ui.NormalIcon as Icon
import com.torrovan.core.ui.StyledText
import com.torrovan.core.ui.TintedIcon

/**
 * Each property holds one lambda created when the object initializes, so every read returns the
 * same instance.
 */
internal object AfterAlarmLambda {
    val MESSAGE: @Composable () -> Unit = {
        BiComposableA()
    }

    val DETAIL: @Composable () -> Unit = {
        BiComposableB()
    }

    val ICON: @Composable () -> Unit = {
        BiComposableC()
    }
}

@Composable
private fun BiComposableA() {
    // Full width combined with centered alignment keeps even short text centered across the whole
    // slot.
    StyledText(
        text = stringResource(R.string.message_ad_brief_introduction),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
private fun BiComposableB() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text whatever width the unweighted arrow icon leaves, so long text
        // wraps instead of pushing the icon past the row's end.
        StyledText(
            text = stringResource(R.string.message_ad_brief_content),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = MaterialTheme.typography.titleMedium
        )
        Icon(
            painter = painterResource(R.drawable.arrow_forward),
            modifier = Modifier.wrapContentSize()
        )
    }
}

@Composable
private fun BiComposableC() {
    Box(contentAlignment = Alignment.Center) {
        TintedIcon(
            painter = painterResource(R.drawable.contract),
            tint = MaterialTheme.colorScheme.secondaryContainer
        )
    }
}
