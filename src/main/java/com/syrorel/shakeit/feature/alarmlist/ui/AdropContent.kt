/*
 * Renders one Adrop native ad as a full-width list row: an optional 42dp icon, then a column whose
 * first line holds a fixed ad label and a one-line body and whose second line holds a one-line
 * headline. The whole row is handed to NativeAdAndroidView as its composable content, together
 * with the same native ad. Each ad field goes inside one of the adropview box composables. Icon,
 * body and headline are drawn only when their text is not blank, while the label is always drawn.
 */
package com.syrorel.shakeit.feature.alarmlist.ui

import adropview.AdContentBox
import adropview.AdContentBoxInset
import adropview.AdContentBoxWithModifier
import adropview.NativeAdAndroidView
import adropview.content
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
import com.syrorel.shakeit.core.adrop.AdropNativeAdSuccess
import com.syrorel.shakeit.core.adrop.AdropSome
import com.torrovan.core.ui.StyledText

@Composable
fun AdropContent(
    adrop: AdropSome,
) {
    // Callers must pass the success variant; any other AdropSome makes this cast throw
    // ClassCastException during composition.
    val ad = (adrop as AdropNativeAdSuccess).nativeAd
    NativeAdAndroidView(
        nativeAd = ad,
        modifier = Modifier.fillMaxWidth(),
        composable = {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // c is read only for the blank checks, while each slot reads its text from
                // ad.content again.
                val c = ad.content
                // isNotBlank also skips an icon string that is whitespace only. The column then
                // starts right at the row's 16dp padding, instead of after the 42dp icon plus the
                // 8dp gap.
                if (c.icon.isNotBlank()) {
                    // Size and clip go on the box, not on the image, so the 42dp square with
                    // small-shape corners bounds the cropped image.
                    AdContentBoxWithModifier(
                        modifier = Modifier.size(42.dp).clip(MaterialTheme.shapes.small),
                        composable = {
                            AsyncImage(
                                model = ad.content.icon,
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.Crop,
                            )
                        },
                    )
                }

                // weight(1f) gives this column whatever width is left after the icon and the gap,
                // so long text ellipsizes instead of widening the row.
                Column(
                    Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The label's background comes before its horizontal padding, so the 4dp
                    // padding lies inside the coloured shape. With a minimum height of 14dp, the
                    // text is centred vertically in that shape.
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

                        // Body
                        if (c.body.isNotBlank()) {
                            // Body and headline are each held to one line with an ellipsis, so
                            // neither takes more than one line however long the ad text is.
                            AdContentBox(
                                composable = {
                                    StyledText(
                                        text = ad.content.body,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.labelSmall,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                },
                            )
                        }
                    }

                    // Headline
                    if (c.headline.isNotBlank()) {
                        AdContentBoxInset(
                            composable = {
                                StyledText(
                                    text = ad.content.headline,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.labelLarge,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            },
                        )
                    }
                }
            }
        },
    )
}
