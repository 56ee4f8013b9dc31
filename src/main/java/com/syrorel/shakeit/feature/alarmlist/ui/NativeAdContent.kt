/*
 * Lays out one AdMob native ad as a full-width row. The row has an optional 42dp icon, a weighted
 * column with a fixed ad label, a one-line body and a one-line headline, and an optional
 * call-to-action at the right end. Each ad asset is wrapped in the matching AdComponents slot, and
 * a slot is drawn only when the ad's field is non-null.
 */
package com.syrorel.shakeit.feature.alarmlist.ui

import admobview.AdComponents
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.admob.NativeAdSome
import com.syrorel.shakeit.core.admob.NativeAdSuccess
import com.torrovan.core.ui.StyledText

@Composable
fun NativeAdContent(
    adState: NativeAdSome
) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Callers must pass the success variant; any other NativeAdSome makes this cast throw
        // ClassCastException while the Row composes.
        val nativeAd = (adState as NativeAdSuccess).nativeAd
        val icon = nativeAd.icon
        // A missing icon drops this slot and its 8dp gap, so the column starts right at the row's
        // 16dp padding.
        if (icon != null) {
            AdComponents.icon(
                Modifier
                    .size(42.dp)
                    .clip(MaterialTheme.shapes.small),
            ) {
                // The image loads from the icon's drawable and is cropped to fill the 42dp box
                // clipped by the slot modifier.
                AsyncImage(
                    model = icon.drawable,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Compose measures unweighted Row children first, so the icon and the call-to-action take
        // their natural widths and this weight(1f) column gets the rest. Long body or headline
        // text therefore ellipsizes instead of pushing the call-to-action off the row.
        Column(
            Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // 광고 라벨
                StyledText(
                    text = stringResource(R.string.radioshakeit_ad_headline),
                    modifier = Modifier
                        .heightIn(min = 14.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .background(
                            MaterialTheme.colorScheme.secondaryContainer,
                            MaterialTheme.shapes.extraSmall,
                        )
                        .padding(horizontal = 4.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.labelSmall,
                )
                val body = nativeAd.body
                // Only null is checked here, so an empty body string still creates the slot.
                if (body != null) {
                    AdComponents.body {
                        StyledText(
                            text = body,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            val headline = nativeAd.headline
            // The headline sits on its own line under the label row, in the larger labelLarge
            // style.
            if (headline != null) {
                AdComponents.headline {
                    StyledText(
                        text = headline,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
        val callToAction = nativeAd.callToAction
        if (callToAction != null) {
            // A bare Modifier leaves the call-to-action at its text's own size. The primary colour
            // sets it apart from the other text.
            AdComponents.callToAction(
                Modifier,
            ) {
                StyledText(
                    text = callToAction,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
