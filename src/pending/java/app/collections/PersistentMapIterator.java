/*
 * Iterates over a PersistentMapBuilder with a BuilderLinkedIterator that starts at the builder's
 * firstKey. Kind 0 yields MapEntry objects tied to the builder's backing map, kind 1 yields keys,
 * and other kinds yield values. Unlike PersistentMapCursor, remove is passed through to the
 * underlying iterator for every kind.
 */
package app.collections;

import java.util.Iterator;

import markers.MappedMarker;

import trie.MapEntry;

public final class PersistentMapIterator implements Iterator, MappedMarker {

   public final int kind;
   public final BuilderLinkedIterator cursor;

   public PersistentMapIterator(PersistentMapBuilder builder, int kind) {
      this.kind = kind;
      BuilderLinkedIterator iterator = new BuilderLinkedIterator(builder.firstKey, builder);
      this.cursor = iterator;
   }

   @Override
   public boolean hasNext() {
      switch(this.kind) {
         case 0:
            return this.cursor.hasNext();
         case 1:
            return this.cursor.hasNext();
         default:
            return this.cursor.hasNext();
      }
   }

   @Override
   public Object next() {
      BuilderLinkedIterator iterator;
      switch(this.kind) {
         case 0:
            iterator = this.cursor;
            ValueNode node = iterator.next();
            return new MapEntry(iterator.builder.backing, iterator.lastKey, node);
         case 1:
            iterator = this.cursor;
            // next must run first, since the key is read from lastKey after that call.
            iterator.next();
            Object key = iterator.lastKey;
            return key;
         default:
            return this.cursor.next().first;
      }
   }

   @Override
   public void remove() {
      switch(this.kind) {
         case 0:
            this.cursor.remove();
            break;
         case 1:
            this.cursor.remove();
            break;
         default:
            this.cursor.remove();
      }

   }
}
