/*
 * A read-only iterator over a PersistentMap that walks keys through LinkedKeyIterator from the
 * map's token. Kind 0 yields z_2 key-value pairs, kind 1 yields keys, and other kinds yield the
 * stored values.
 */
package app.collections;

import androidx.collection.z_2;

import iterators.LinkedKeyIterator;

import java.util.Iterator;

import markers.MappedMarker;

public final class PersistentMapCursor implements Iterator, MappedMarker {
   public final int kind;
   public final LinkedKeyIterator cursor;

   public PersistentMapCursor(PersistentMap map, int kind) {
      super();
      this.kind = kind;
      LinkedKeyIterator iterator = new LinkedKeyIterator(map.token, map.root, 1);
      this.cursor = iterator;
   }

   @Override
   public boolean hasNext() {
      return this.cursor.hasNext();
   }

   @Override
   public Object next() {
      Object result;
      switch(this.kind) {
         case 0:
            // nextKey is read before advance, because advance moves the cursor on and returns the
            // current key's ValueNode.
            LinkedKeyIterator entriesIterator = this.cursor;
            result = entriesIterator.nextKey;
            ValueNode node = entriesIterator.advance();
            result = new z_2(1, result, node.first);
            return result;
         case 1:
            LinkedKeyIterator keysIterator = this.cursor;
            result = keysIterator.nextKey;
            keysIterator.advance();
            return result;
         default:
            // Values come from the advanced node's first slot, matching what PersistentMap.get
            // returns.
            return this.cursor.advance().first;
      }
   }

   @Override
   public void remove() {
      switch(this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
