/*
 * Supplies the body of one lazy-grid item: either nothing, or a GridItems block followed by a
 * medium gap. The two MutableState<Float> values go straight to GridItems, so whoever owns them
 * shares that state with it.
 */
package app.grid

import app.components.GridItems
import app.theme.LocalSpacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class GridItemsContent(
    val isCompact: Boolean,
    val itemCount: Int,
    val startState: MutableState<Float>,
    val endState: MutableState<Float>,
    val content: () -> Unit
) : @Composable LazyGridItemScope.() -> Unit {

    @Composable
    override fun invoke(item: LazyGridItemScope) {
        // Compact layouts and a zero or negative count draw nothing; for example itemCount 0
        // returns before the column is composed, leaving the grid cell empty.
        if (isCompact || itemCount <= 0) return

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            GridItems(true, startState, endState, content)
            // Adds medium spacing below the block, inside the same column.
            Spacer(
                modifier = Modifier.height(LocalSpacing.current.medium)
            )
        }
    }
}
