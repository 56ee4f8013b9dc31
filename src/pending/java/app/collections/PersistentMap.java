/*
 * A read-only map backed by a TrieMap whose values are ValueNode wrappers; lookups unwrap the
 * node's first slot. Entry, key and value collections are built on demand as views over this map.
 * Iteration starts from token through LinkedKeyIterator. Equality checks size first, then compares
 * trie nodes directly when the other map shares the trie form.
 */
package app.collections;

import immutable.ReadOnlyMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.g_2;

import sentinel.NoValue;

import trie.TrieBackedMap;
import trie.TrieMap;

import views.MapValues;

public final class PersistentMap extends g_2 implements ReadOnlyMap {
   /**
    * A shared empty instance with both marker fields set to the NoValue sentinel and an empty
    * trie.
    */
   public static final PersistentMap EMPTY;
   public final Object token;
   public final Object spare;
   public final TrieMap root;

   static {
      NoValue none = NoValue.INSTANCE;
      PersistentMap empty = new PersistentMap(none, none, TrieMap.EMPTY);
      EMPTY = empty;
   }

   public PersistentMap(Object token, Object spare, TrieMap root) {
      this.token = token;
      this.spare = spare;
      this.root = root;
   }

   /**
    * Returns the entry set view (kind 0); b returns the key set view (kind 1).
    */
   @Override
   public final Set a() {
      return new PersistentMapView(this, 0);
   }

   @Override
   public final Set b() {
      return new PersistentMapView(this, 1);
   }

   @Override
   public final int c() {
      return this.root.size();
   }

   @Override
   public final boolean containsKey(Object key) {
      return this.root.containsKey(key);
   }

   @Override
   public final Collection d() {
      return new MapValues(this, 2);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Map)) {
         return false;
      } else if (this.c() != ((Map)other).size()) {
         return false;
      } else {
         // Each known trie-backed type is compared node to node with its own ValueEquality mode.
         // Any other Map falls back to the inherited comparison.
         boolean isPersistentMap = other instanceof PersistentMap;
         TrieMap rootMap = this.root;
         if (isPersistentMap) {
            return rootMap.node.contentEquals(((PersistentMap)other).root.node, ValueEquality.WITH_PERSISTENT_MAP);
         } else if (other instanceof PersistentMapBuilder) {
            return rootMap.node.contentEquals(((PersistentMapBuilder)other).backing.node, ValueEquality.WITH_MAP_BUILDER);
         } else if (other instanceof TrieMap) {
            return rootMap.node.contentEquals(((TrieMap)other).node, ValueEquality.WITH_TRIE_MAP);
         } else if (other instanceof TrieBackedMap) {
            return rootMap.node.contentEquals(((TrieBackedMap)other).node, ValueEquality.WITH_TRIE_BACKED_MAP);
         } else {
            return super.equals(other);
         }
      }
   }

   @Override
   public final Object get(Object key) {
      // A missing key and a key whose node holds null both give null here; containsKey tells them
      // apart.
      ValueNode node = (ValueNode)this.root.get(key);
      Object value;
      if (node != null) {
         value = node.getFirst();
      } else {
         value = null;
      }

      return value;
   }
}
