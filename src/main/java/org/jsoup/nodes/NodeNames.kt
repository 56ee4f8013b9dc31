/*
 * The JvmName makes these members static NodeNames methods for Java callers. Each member forwards
 * one call to jsoup, except a and A(), which go through NodeLinks.
 */
@file:JvmName("NodeNames")

package org.jsoup.nodes

/*
 * jsoup's nodes under the names the optimizer gave them, as the tree walks read them: `o_2` a node
 * (a its parent, e its children, A() its next sibling, n(i) a child, o() the child count, U() its
 * index among its siblings, K() removes it), `v_2` a text node (b0() whether it is blank).
 */
typealias o_2 = Node
typealias v_2 = TextNode

val Node.a get() = NodeLinks.parent(this)
val Node.e: List<Node> get() = childNodes()
fun Node.A() = NodeLinks.next(this)
fun Node.n(index: Int): Node = childNode(index)
fun Node.o(): Int = childNodeSize()
fun Node.U(): Int = siblingIndex()
fun Node.K() = remove()
fun TextNode.b0(): Boolean = isBlank
