/*
 * Renders a loaded native ad as a vertical block: an optional icon beside optional headline and
 * body text, a star effect 14dp below them, and then a 50dp-high footer with an ad label at the
 * start and an optional call-to-action at the end. Each asset is read from the NativeAdSuccess's
 * nativeAd and is drawn only when it is not null, inside the matching wrapper view from the
 * nativead package. The label is drawn even when every asset is null.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.admob.NativeAdSome
import com.syrorel.shakeit.core.admob.NativeAdSuccess
import com.torrovan.core.ui.OverlayingStarEffect
import com.torrovan.core.ui.StyledText
import nativead.NativeAdBodyView
import nativead.NativeAdCallToActionView
import nativead.NativeAdHeadlineView
import nativead.NativeAdIconView

@Composable
internal fun NativeAdComposable(
    nativeAdHolder: NativeAdSome
) {
    // A holder that is not a NativeAdSuccess makes the cast inside this column throw a
    // ClassCastException during composition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a successfully loaded ad is expected here
        val nativeAd = (nativeAdHolder as NativeAdSuccess).nativeAd
        // With no weights, the row measures its children in order, so the text column's
        // fillMaxWidth takes whatever width remains: on a 360dp row, the 52dp icon plus 8dp
        // spacing leaves 300dp, and with no icon the column gets all 360dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            nativeAd.icon?.let { icon ->
                NativeAdIconView(
                    modifier = Modifier
                        .size(52.dp)
                        .clip(MaterialTheme.shapes.small)
                ) {
                    // rememberDrawablePainter keeps the painter across recompositions for the same
                    // drawable, and the null description leaves the image out of accessibility
                    // announcements.
                    Image(
                        painter = rememberDrawablePainter(icon.drawable),
                        contentDescription = null
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                nativeAd.headline?.let { headline ->
                    NativeAdHeadlineView {
                        Text(text = headline)
                    }
                }
                nativeAd.body?.let { body ->
                    NativeAdBodyView {
                        Text(text = body)
                    }
                }
            }
        }
        OverlayingStarEffect(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Background comes before padding in the chain, so the colored rounded shape covers
            // the 5dp side padding, and the 17dp minimum width applies to the whole padded label.
            StyledText(
                text = stringResource(R.string.label_ad),
                modifier = Modifier
                    .defaultMinSize(minWidth = 17.dp)
                    .wrapContentHeight()
                    .background(
                        color = MaterialTheme.colorScheme.secondaryContainer,
                        shape = MaterialTheme.shapes.extraSmall
                    )
                    .padding(horizontal = 5.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.labelSmall
            )
            // align(CenterEnd) overrides the box's CenterStart alignment for this child only,
            // which places the call-to-action at the footer's end edge, opposite the label.
            nativeAd.callToAction?.let { ctaText ->
                NativeAdCallToActionView(
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Text(text = ctaText)
                }
            }
        }
    }
}
