/*
 * Keeps the map's hash code after it is first computed and reuses it. Each overridden mutator
 * shown here sets cachedHashCode to zero before delegating, and hashCode recomputes only while the
 * field is zero.
 */
package com.bumptech.glide.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashCodeArrayMap<K, V> extends ArrayMap<K, V> {
  public int cachedHashCode;
  
  @Override
  public V setValueAt(int index, V value) {
    this.cachedHashCode = 0;
    return (V)super.setValueAt(index, value);
  }
  
  @Override
  public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
    this.cachedHashCode = 0;
    super.putAll(map);
  }
  
  @Override
  public void clear() {
    this.cachedHashCode = 0;
    super.clear();
  }
  
  @Override
  public V removeAt(int index) {
    this.cachedHashCode = 0;
    return (V)super.removeAt(index);
  }
  
  @Override
  public int hashCode() {
    // Zero doubles as "not computed", so a map whose real hash is zero is rehashed on every call.
    if (this.cachedHashCode == 0)
      this.cachedHashCode = super.hashCode(); 
    return this.cachedHashCode;
  }
  
  @Override
  public V put(K key, V value) {
    this.cachedHashCode = 0;
    return (V)super.put(key, value);
  }
}
