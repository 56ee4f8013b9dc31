/*
 * Holds one static ConcurrentHashMap shared by every user in the process.
 */
package ad.banner;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMapHolder {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
