/*
 * Draws a full-width card with rounded corners and the theme's surface colour. A header row pairs
 * an icon with a title, the caller's composable body sits below it, and the whole card is one
 * click target.
 */
package card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** A card with an icon and a title above its content; tapping anywhere on it runs [onClick]. */
@Composable
fun IconCard(iconRes: Int, title: String, content: @Composable () -> Unit, onClick: () -> Unit) {
    // Colours are read from the composition local, so the card follows the nearest theme provider.
    val colors = LocalAppColors.current
    // Modifier order matters here. Clipping before background keeps the fill inside the rounded
    // corners, and clickable before padding makes the touch area and ripple cover the padding as
    // well.
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(Color(colors.surfaceColor.toULong())).clickable(onClick = onClick).padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null content description marks the icon as decorative, so accessibility services
            // announce only the title.
            Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Text(text = title, color = Color(colors.contentPrimary().toULong()), modifier = Modifier.padding(start = 8.dp))
        }
        // The body sits in the same padded, clickable column, so a tap on it also runs onClick.
        content()
    }
}
