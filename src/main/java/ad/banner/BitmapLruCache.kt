/*
 * LRU bitmap cache whose maxSize counts kilobytes, since each entry weighs byteCount / 1024.
 */
package ad.banner

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {

    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
}
