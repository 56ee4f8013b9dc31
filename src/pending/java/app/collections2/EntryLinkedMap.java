/*
 * Keeps key/value nodes in a doubly linked list, read from head to tail as map entries. Lookups
 * scan from head comparing keys with equals. Removal notifies every live iterator, then unlinks
 * the node. Iterators are tracked as weak keys, so ones no longer referenced drop out on their
 * own. Equality, hashing and toString all walk the entries through iterator(), which registers
 * each new iterator.
 */
package app.collections2;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class EntryLinkedMap implements Iterable {
    public Node head;
    /**
     * Keys are live iterators held weakly; the Boolean values are placeholders.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public Node tail;

    /**
     * Linear search from head; returns null when no key matches or the list is empty. Node keys
     * must be non-null, because equals is called on each one.
     */
    public Node findNode(Object key) {
        Node head = this.head;
        while (head != null && !head.key.equals(key)) {
            head = head.next;
        }
        return head;
    }

    /**
     * Returns the removed value, or null when the key is absent, so a null return cannot tell an
     * absent key from a stored null value.
     */
    public Object removeNode(Object key) {
        Node node = findNode(key);
        if (node == null) {
            return null;
        }
        this.size--;
        WeakHashMap activeIterators = this.iterators;
        // Listeners are told before unlinking, while the node's prev and next links are still
        // intact.
        if (!activeIterators.isEmpty()) {
            Iterator it = activeIterators.keySet().iterator();
            while (it.hasNext()) {
                ((NodeRemovalListener) it.next()).onNodeRemoved(node);
            }
        }
        // A null prev means the node was head, and a null next means it was tail. In a one-node
        // list, both head and tail become null.
        Node prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        } else {
            this.head = node.next;
        }
        Node next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        // Clearing the node's own links detaches it fully from the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryLinkedMap)) {
            return false;
        }
        // Maps are equal only with the same size and pairwise equal entries in the same order, so
        // order matters.
        EntryLinkedMap entryLinkedMap = (EntryLinkedMap) obj;
        if (this.size != entryLinkedMap.size) {
            return false;
        }
        EntryIterator it = (EntryIterator) iterator();
        EntryIterator it2 = (EntryIterator) entryLinkedMap.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return (it.hasNext() || it2.hasNext()) ? false : true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        // Each call registers the new iterator so later removals can notify it; it starts from the
        // current head and tail.
        NodeIterator nodeIterator = new NodeIterator(this.head, this.tail);
        this.iterators.put(nodeIterator, Boolean.FALSE);
        return nodeIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
