/*
 * Wraps composable content in a Material 3 Card, passing the modifier through and adding no
 * styling of its own.
 */
package designsystem

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's card: the content on a rounded surface. */
@Composable
fun AppCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(modifier = modifier) { content() }
}
