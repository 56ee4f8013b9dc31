/*
 * Gives jsoup's NodeVisitor and NodeFilter the aliases u_2 and t_2, and adds b and d, which take
 * depth before node and forward to head and tail.
 */
@file:JvmName("NodeVisitorNames")

package Pa

import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter
import org.jsoup.select.NodeVisitor

/*
 * jsoup's tree callbacks under the names the optimizer gave them: `u_2` a node visitor (b its head
 * and d its tail, depth first), `t_2` a node filter.
 */
typealias u_2 = NodeVisitor
typealias t_2 = NodeFilter

fun NodeVisitor.b(depth: Int, node: Node) = head(node, depth)
fun NodeVisitor.d(depth: Int, node: Node) = tail(node, depth)
