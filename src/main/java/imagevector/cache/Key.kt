/*
 * Data key made of a resources theme and an integer id; equality compares both.
 */
package imagevector.cache

import android.content.res.Resources

internal data class Key(
    val theme: Resources.Theme,
    val id: Int
)
