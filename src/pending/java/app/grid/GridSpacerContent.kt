/*
 * Draws one lazy-grid item chosen by an integer kind: an unsized spacer, a spacer item padded
 * below, a label between two large gaps, or a plain medium-height gap. The companion holds one
 * shared instance per kind, so callers reuse those objects instead of building new lambdas.
 */
package app.grid

import app.components.LabelItem
import app.components.SpacerItem
import app.theme.LocalSpacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class GridSpacerContent(
    val kind: Int
) : @Composable LazyGridItemScope.() -> Unit {

    @Composable
    override fun invoke(item: LazyGridItemScope) {
        // Values outside 0..2 fall to the else branch, so 3, and also any negative or larger
        // value, gives a medium-height spacer.
        when (kind) {
            // A Spacer with a bare Modifier sets no size of its own.
            0 -> Spacer(modifier = Modifier)
            1 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top
                ) {
                    SpacerItem()
                    Spacer(
                        modifier = Modifier.height(LocalSpacing.current.medium)
                    )
                }
            }

            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Equal large gaps above and below keep the label centred within the item's
                    // height.
                    Spacer(
                        modifier = Modifier.height(LocalSpacing.current.large)
                    )
                    LabelItem()
                    Spacer(
                        modifier = Modifier.height(LocalSpacing.current.large)
                    )
                }
            }

            else -> {
                Spacer(
                    modifier = Modifier.height(LocalSpacing.current.medium)
                )
            }
        }
    }

    /**
     * Each instance is built once when the companion is initialised, so every use returns the same
     * object.
     */
    companion object {
        val spacerSlot: GridSpacerContent = GridSpacerContent(0)
        val paddedSlot: GridSpacerContent = GridSpacerContent(1)
        val labelSlot: GridSpacerContent = GridSpacerContent(2)
        /**
         * No when case matches 3, so this slot always takes the else branch.
         */
        val heightSlot: GridSpacerContent = GridSpacerContent(3)
    }
}
