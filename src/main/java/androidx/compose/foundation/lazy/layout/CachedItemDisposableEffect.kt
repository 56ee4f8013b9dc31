/*
 * Holds a and kind without reading them; invoke ignores its argument and returns a new
 * DisposableEffectResult on each call, and that result's dispose does nothing.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.DisposableEffectResult

/**
 * The item content's disposable effect (kind 1: keyed on the cached item [a]): the cached content
 * keeps nothing beyond its key and index, so leaving the composition releases nothing.
 */
class CachedItemDisposableEffect(@JvmField val a: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {}
    }
}
