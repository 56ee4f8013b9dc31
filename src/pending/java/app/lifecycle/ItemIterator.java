/*
 * Walks the entries in a BackStackResolver's entryMap by position. It supports removing the last
 * returned item in place.
 */
package app.lifecycle;

import androidx.collection.m0_2;
import androidx.collection.x_2;

import app.navigation.args.ListItem;

import java.util.Iterator;
import java.util.NoSuchElementException;

import marker.MappedMarker;

public final class ItemIterator implements Iterator, MappedMarker {
    public boolean canRemove;
    /**
     * Position of the last returned item; -1 before the first call to next().
     */
    public int index;
    public final BackStackResolver list;

    public ItemIterator(BackStackResolver itemMapped) {
        this.list = itemMapped;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < this.list.entryMap.f();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemove = true;
        BackStackResolver mostRecentEntries = this.list;
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        // For example, starting from index -1, the first call reads position 0.
        return (ListItem) mostRecentEntries.entryMap.g(nextIndex);
    }

    @Override
    public final void remove() {
        // Allowed once per next(). It clears the item's parent, then overwrites its slot in the
        // values array with the shared marker x_2.c and sets the map's flag a.
        if (this.canRemove) {
            m0_2 entries = this.list.entryMap;
            ((ListItem) entries.g(this.index)).parent = null;
            int index = this.index;
            Object[] values = entries.c;
            Object value = values[index];
            // Mark the slot as deleted and flag the array for compaction.
            Object deleted = x_2.c;
            // Writing only when the slot does not already hold the marker leaves flag a untouched
            // for an already marked slot.
            if (value != deleted) {
                values[index] = deleted;
                entries.a = true;
            }
            // Stepping back means that after next() returned position 2, remove() leaves index at
            // 1, and the following next() reads position 2 again.
            index--;
            this.index = index;
            this.canRemove = false;
            return;
        }
        // Calling remove twice in a row, or before any next(), ends here.
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
