/*
 * Wraps a coroutine context and rewraps the result of minusKey and plus, so contexts derived from
 * it stay wrapped. Before returning, both methods compare the element under z_2.a in this context
 * with the one in the result. If this one is a SetItemsWrapper and they differ, its count is set
 * to zero.
 */
package app.image

import kotlinx.coroutines.z_2

import kotlin.coroutines.CoroutineContext

class ForwardingCoroutineContext(val delegate: CoroutineContext) : CoroutineContext by delegate {
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        var result = delegate.minusKey(key)
        // Resets the wrapper when the resulting context holds a different element for its key.
        val current = this[z_2.a]
        // get is delegated through `by`, so this[z_2.a] reads the delegate's element.
        if (current is SetItemsWrapper && current != result[z_2.a]) {
            current.count = 0
        }
        return ForwardingCoroutineContext(result)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        var result = delegate + context
        val current = this[z_2.a]
        // Same reset rule as minusKey, applied after merging the added context.
        if (current is SetItemsWrapper && current != result[z_2.a]) {
            current.count = 0
        }
        return ForwardingCoroutineContext(result)
    }

    override fun toString(): String {
        return "ForwardingCoroutineContext(delegate=$delegate)"
    }

    override fun equals(other: Any?): Boolean {
        return delegate.equals(other)
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
