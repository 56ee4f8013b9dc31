/*
 * A static-only holder with a private constructor: parent and next forward to jsoup's parentNode
 * and nextSibling and return the result untouched.
 */
package org.jsoup.nodes;

/**
 * A node's parent and next sibling as plain Java values (no nullness of their own), so that the
 * lowered tree walks, which check for null where the walk can end, read them as Java code does.
 */
final class NodeLinks {
    private NodeLinks() {
    }

    static Node parent(Node node) {
        return node.parentNode();
    }

    static Node next(Node node) {
        return node.nextSibling();
    }
}
