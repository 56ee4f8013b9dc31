/*
 * Draws the my-day link card from its loaded state. The card is clickable only in the success
 * state; in any other state it shows just a centred progress indicator. In the success state up to
 * three optional texts stack in a column that takes the row's leftover width, with a fixed-size
 * image on the right.
 */
@file:JvmName("AttributeUtils")

package attributes

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ContextHolder
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syrorel.shakeit.v8.feature.myday.AdLoadedState
import com.syrorel.shakeit.v8.feature.myday.LinkCardSuccess
import theme.LocalAppColors

/**
 * The my-day link card: its texts beside its 42dp image; tapping it opens the linked page from the
 * holder's context. Any other loaded state shows a progress indicator in the card.
 */
@Composable
fun AdLoadedContent(state: AdLoadedState, holder: ContextHolder, modifier: Modifier = Modifier) {
    // The theme colours are packed longs; each is turned into a Compose Color through toULong.
    val colors = LocalAppColors.current
    // Modifier order matters: clip before background rounds the fill, and padding comes last so
    // the tappable area covers the whole card including its padding. The cast in the click handler
    // is reached only when clicking is enabled.
    Box(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color(colors.surfaceColor.toULong()))
            .clickable(enabled = state is LinkCardSuccess) {
                (state as LinkCardSuccess).let { holder.a.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.linkUrl))) }
            }
            .padding(16.dp),
    ) {
        if (state !is LinkCardSuccess) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // This returns from the Box content only, so the indicator is the card's whole body
            // while loading.
            return@Box
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only the first text uses the content colour and allows two lines; the others use
                // the default colour and one line. A null text emits nothing, and spacedBy adds
                // gaps only between emitted children, so no blank space is left.
                state.firstText?.let { Text(it, maxLines = 2, overflow = TextOverflow.Ellipsis, color = Color(colors.contentPrimary().toULong())) }
                state.secondText?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis) }
                state.thirdText?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            }
            // Cropping to a fixed 42dp square makes images of any aspect ratio take the same space
            // without stretching.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(42.dp).clip(RoundedCornerShape(6.dp)),
            )
        }
    }
}
