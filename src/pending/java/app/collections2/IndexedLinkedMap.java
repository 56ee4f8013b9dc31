/*
 * Replaces the linear key search of EntryLinkedMap with a HashMap index from key to node, and
 * drops the index entry when a node is removed.
 */
package app.collections2;

import java.util.HashMap;

public final class IndexedLinkedMap extends EntryLinkedMap {
    public final HashMap indexMap = new HashMap();

    @Override // app.collections2.EntryLinkedMap
    public final Node findNode(Object key) {
        return (Node) this.indexMap.get(key);
    }

    @Override // app.collections2.EntryLinkedMap
    public final Object removeNode(Object key) {
        // The base removal locates the node through the overridden findNode, so the index entry is
        // removed only afterwards.
        Object removedNode = super.removeNode(key);
        this.indexMap.remove(key);
        return removedNode;
    }
}
