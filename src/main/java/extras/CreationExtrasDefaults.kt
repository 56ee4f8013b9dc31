/*
 * Exposes CreationExtras.Empty, which holds no entries, as a Java field.
 */
package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** The creation extras of an owner that has no defaults: CreationExtras.Empty. */
object CreationExtrasDefaults {
    @JvmField
    val empty: CreationExtras = CreationExtras.Empty
}
