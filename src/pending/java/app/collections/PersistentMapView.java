/*
 * A set view over a PersistentMap. Kind 0 presents entries and any other kind presents keys. Both
 * are sized by the map and iterated with a PersistentMapCursor of the matching kind.
 */
package app.collections;

import immutable.ReadOnlySet;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.l_2;

public final class PersistentMapView extends l_2 implements ReadOnlySet {
   public final int kind;
   public final PersistentMap map;

   public PersistentMapView(PersistentMap map, int kind) {
      super();
      this.kind = kind;
      this.map = map;
   }

   @Override
   public boolean contains(Object element) {
      switch (this.kind) {
         case 0: {
            boolean found = false;
            if (element instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry) element;
               Object key = entry.getKey();
               PersistentMap source = this.map;
               Object value = source.get(key);
               // A null from get is ambiguous, so a null-valued entry matches only if its key is
               // present. With {k=null}, (k, null) is found while (x, null) for an absent x is
               // not.
               if (value != null) {
                  found = value.equals(entry.getValue());
               } else if (entry.getValue() == null && source.containsKey(entry.getKey())) {
                  found = true;
               }
            }
            return found;
         }
         default:
            return this.map.root.containsKey(element);
      }
   }

   @Override
   public int getSize() {
      return this.kind != 0?this.map.c():this.map.c();
   }

   @Override
   public Iterator iterator() {
      return this.kind != 0?new PersistentMapCursor(this.map, 1):new PersistentMapCursor(this.map, 0);
   }
}
