/*
 * Reads the device's locale list on every call and picks its first entry, through one shared
 * instance.
 */
package locale

import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The device's current locales: get() reads the default locale list each time it is called, and
 * primary() on it is the first (preferred) locale.
 */
class LocaleProvider private constructor() {
    fun get(): Locales = Locales(LocaleListCompat.getDefault())

    class Locales(val list: LocaleListCompat) {
        // An empty locale list gives null here, so the JVM default locale is used instead.
        fun primary(): Locale = list.get(0) ?: Locale.getDefault()
    }

    companion object {
        @JvmField
        val instance = LocaleProvider()
    }
}
