/*
 * Supplies the JVM's current default Locale, read again on every call.
 */
package io.adrop.ads

import java.util.Locale

internal object DefaultLocaleProvider : () -> Locale {
  override fun invoke(): Locale = Locale.getDefault()
}
