/*
 * Answers whether a jsoup subtree holds any visible text: the first text node that is not blank
 * sets the shared AtomicBoolean b and returns STOP, ending the walk early.
 */
package E4

import java.util.concurrent.atomic.AtomicBoolean
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter

/**
 * The node filter that looks for text (the walk in AppUtils.filter runs its head itself): a text
 * node that is not blank sets the flag `b` and stops the walk.
 */
class HasTextFilter(@JvmField val b: Any?) : NodeFilter {
    override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
        if (node is TextNode && !node.isBlank) {
            (b as AtomicBoolean).set(true)
            return NodeFilter.FilterResult.STOP
        }
        return NodeFilter.FilterResult.CONTINUE
    }
}
