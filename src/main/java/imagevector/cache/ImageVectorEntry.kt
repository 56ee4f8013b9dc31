/*
 * Data holder pairing an ImageVector with an integer of configuration flags.
 */
package imagevector.cache

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
