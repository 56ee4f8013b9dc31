/*
 * Draws one list row for a single Mission: an image tile with a small corner badge, a title and a
 * description, plus a trailing icon when the row is highlighted. The highlighted flag drives both
 * the row background and that trailing icon. A separate when over the mission subtype picks each
 * drawable and string. Shake, Touch, OneTouch, Random and Blow each have their own resources, and
 * any other subtype throws IllegalStateException during composition.
 */
package app.gardavo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v8.core.type.Mission
import com.torrovan.core.ui.ColoredIcon
import com.torrovan.core.ui.AppImage as PainterImage
import com.torrovan.core.ui.StyledText
import com.torrovan.core.ui.TintedIcon
import v8.core.feature.designsystem.R

/**
 * Holds no Compose state of its own, so changing what the row shows needs a new instance with
 * different arguments.
 */
class MissionPickerContent(
    private val highlighted: Boolean,
    private val mission: Mission
) {
    /**
     * Calling the instance as a function emits the row, so it must be invoked from inside a
     * composable scope.
     */
    @Composable
    operator fun invoke() {
        // Transparent lets whatever lies behind the row show through when the row is not
        // highlighted.
        val backgroundColor = if (highlighted) MaterialTheme.colorScheme.surfaceBright else Color.Transparent
        // Padding comes after the background, so the highlight colour covers the full row width
        // including the 8 dp side insets.
        Row(
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.Center
            ) {
                // Picks the large tile artwork for the mission; Blow maps to the wind drawable.
                val painter = painterResource(
                    id = when (mission) {
                        is Mission.Shake -> {
                            v8.core.feature.designsystem.R.drawable.ic_shake
                        }
                        is Mission.Touch -> {
                            v8.core.feature.designsystem.R.drawable.ic_touch
                        }
                        is Mission.Blow -> {
                            v8.core.feature.designsystem.R.drawable.ic_wind
                        }
                        is Mission.OneTouch -> {
                            v8.core.feature.designsystem.R.drawable.ic_one_touch
                        }
                        is Mission.Random -> {
                            v8.core.feature.designsystem.R.drawable.ic_random
                        }
                        else -> throw IllegalStateException("Unknown mission: $mission")
                    }
                )
                // The tile is a fixed 46 dp square clipped to the theme's small shape. The image
                // is cropped to fill it over a tertiary background.
                PainterImage(
                    painter,
                    Modifier
                        .size(46.dp)
                        .clip(MaterialTheme.shapes.small)
                        .background(MaterialTheme.colorScheme.tertiary, RectangleShape),
                    Alignment.Center,
                    ContentScale.Crop
                )
                // Random has no small badge icon
                if (mission !is Mission.Random) {
                    // Badges use the light variants of the same artwork.
                    val badgeIcon: Int = when (mission) {
                        is Mission.Shake -> {
                            v8.core.feature.designsystem.R.drawable.ic_shake_light
                        }
                        is Mission.Touch -> {
                            v8.core.feature.designsystem.R.drawable.ic_touch_light
                        }
                        is Mission.OneTouch -> {
                            v8.core.feature.designsystem.R.drawable.ic_one_touch_light
                        }
                        is Mission.Random -> {
                            v8.core.feature.designsystem.R.drawable.ic_random
                        }
                        is Mission.Blow -> {
                            v8.core.feature.designsystem.R.drawable.ic_wind_light
                        }
                        else -> throw IllegalStateException("Unknown mission: $mission")
                    }
                    // The 8 dp offset pushes the badge partly past the tile's bottom-end corner.
                    // Offset does not change the Box's measured size, so the badge can overlap
                    // neighbouring content.
                    TintedIcon(
                        painterResource(id = badgeIcon),
                        Modifier
                            .align(Alignment.BottomEnd)
                            .offset(8.dp, 8.dp)
                            .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                        MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }
            // weight(1f) gives the text column all the width left after the tile and the optional
            // trailing icon, which keeps that icon at the row's end.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically)
            ) {
                // Title strings are referenced by raw numeric resource ids. Each title is paired
                // with the description id chosen below for the same subtype.
                val titleRes: Int = when (mission) {
                    is Mission.Shake -> {
                        2131952022
                    }
                    is Mission.Touch -> {
                        2131952023
                    }
                    is Mission.OneTouch -> {
                        2131952020
                    }
                    is Mission.Random -> {
                        2131952021
                    }
                    is Mission.Blow -> {
                        2131952019
                    }
                    else -> throw IllegalStateException("Unknown mission: $mission")
                }
                // A bodyLarge title sits above a smaller labelMedium description, 2 dp apart and
                // centred vertically in the column.
                StyledText(
                    text = stringResource(titleRes),
                    style = MaterialTheme.typography.bodyLarge
                )
                val descriptionRes: Int = when (mission) {
                    is Mission.Shake -> {
                        2131952028
                    }
                    is Mission.Touch -> {
                        2131952029
                    }
                    is Mission.OneTouch -> {
                        2131952025
                    }
                    is Mission.Random -> {
                        2131952026
                    }
                    is Mission.Blow -> {
                        2131952024
                    }
                    else -> throw IllegalStateException("Unknown mission: $mission")
                }
                // The description uses onSurfaceVariant so it reads as secondary text under the
                // title.
                StyledText(
                    text = stringResource(descriptionRes),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // The trailing marker appears only on the highlighted row. It is centred vertically,
            // while the tile is top-aligned.
            if (highlighted) {
                ColoredIcon(
                    painterResource(id = 2131231109),
                    Modifier.align(Alignment.CenterVertically),
                    MaterialTheme.colorScheme.primary
                )
            }
        }
    }

}
