package io.adrop.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Mimic LRU cache with cap at 128 items</p>
 */
public final class LruLongCache extends LinkedHashMap<Long, Long> {
	/**
	 * Access order is on, so get() moves an entry to the newest end.
	 */
	public LruLongCache() {
		super(1 << 6, 0.75f, true);
	}

	@Override
	public boolean removeEldestEntry(Map.Entry<Long, Long> eldest) {
		// Evicts the least recently used entry once size exceeds 128.
		return size() > 1 << 7;
	}
}
