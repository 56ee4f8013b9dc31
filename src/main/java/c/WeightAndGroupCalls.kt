/*
 * Offers two Compose helpers as static calls: a row weight applied from outside a row scope, and
 * closing one group to read the first remembered value of the next.
 */
package c

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.LayoutWeightElement

/**
 * RowScope.weight for callers outside a row scope: `weight(weight, fill, modifier, mask)` gives the
 * row child the share of the remaining width (the caller has checked that weight is positive).
 * `nextReplaceGroupValue(composer, isNode, key)` closes the open group and opens a replace group under key, and gives
 * that group's remembered value (the outlined close-and-remember of two remembered slots).
 */
object WeightAndGroupCalls {
    @JvmStatic
    fun weight(weight: Float, fill: Boolean, modifier: Modifier, mask: Int): Modifier =
        modifier.then(LayoutWeightElement(weight, fill))

    @JvmStatic
    fun nextReplaceGroupValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        // isNode picks how the open item is closed: endNode for a node, endReplaceGroup otherwise.
        // Closing it the wrong way would leave the composer's nesting unbalanced.
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        // Because it is read right after the group opens, this is the group's first remembered
        // slot, or Composer.Empty on first composition.
        return composer.rememberedValue()
    }
}
