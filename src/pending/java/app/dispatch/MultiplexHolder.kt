/*
 * Acts as a multi-role holder: the `kind` number and the two untyped slots `primary` and
 * `secondary` are read differently by each method. The roles include bitmap pooling, per-thread
 * object reuse, URL normalization and Room connection opening. Others cover server-sent-event and
 * WebSocket responses, billing parameter builders, text segment stepping, window-inset handling,
 * disk-cache file collection and Compose edit-command batches. Each constructor sets `kind` and
 * fills the slots with what one role needs, and most methods cast the slots directly, so calling a
 * method on an instance built for another role throws ClassCastException. The slots stay mutable,
 * and several methods overwrite them, so later calls see earlier results.
 */
package app.dispatch

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.runtime.G0_2
import androidx.compose.ui.text.M_2
import androidx.compose.ui.text.input.A_2
import androidx.core.view.T_2
import androidx.core.view.t0_2
import androidx.core.view.w_2
import androidx.lifecycle.E_2
import androidx.lifecycle.v_2
import androidx.room.C_2
import androidx.room.RoomDatabase
import androidx.room.u_2
import app.billing.ReconnectTask
import app.buckets.SizeBucket
import app.callbacks.TypefaceCallback
import app.charsets.EncodingDefaults
import app.disk.FileTreeVisitor
import app.edit.TextBuffer
import app.editable.EditTextWatcher
import app.editable.WatcherEditableFactory
import app.events.EventStreamHandle
import app.fonts.FontExecutor
import app.fonts.FontFailureRunnable
import app.fonts.FontFetchResult
import app.hosts.HostHandle
import app.httputil.HttpUtil
import app.insets.InitialPadding
import app.locking.DatabaseLock
import app.logging.LogUtil
import app.pooling.InitialThreadLocal
import app.pooling.StringBuilders
import app.pooling.ValueFactory
import app.ranges.IntSpan
import app.refs.Releaser
import app.refs.SharedRef
import app.resources.Closeables
import app.segments.SegmentFinder
import app.sheet.SheetInsetsConfig
import app.sizing.TargetSize
import app.slots.SlotValueSource
import app.slotutil.SlotQueries
import app.sort.CompoundHashBuilder
import app.sort.HashChildVisitor
import app.sort.HashSplitStrategy
import app.sort.LeafTreeNode
import app.sort.NodeKey
import app.sort.ParentTreeNode
import app.sort.TreeNode
import app.sqlite.ConnectionOpener
import app.sqlite.SqlConnection
import app.sse.EventStreamReader
import app.storage.StorageCache
import app.tasks.PayloadTask
import app.textrange.TextRanges
import app.websocket.DeflateSettings
import app.websocket.WebSocketSession
import app.widgets.InsetsLayout
import coil3.RealImageLoader
import coil3.n_2
import coil3.target.GenericViewTarget
import coil3.target.Target
import com.android.billingclient.api.I_2
import com.android.billingclient.api.m_2
import com.facebook.imageutils.BitmapUtil
import com.google.android.gms.internal.play_billing.zzbj
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.reflect.x_2
import com.google.firebase.database.snapshot.Node
import io.ktor.client.engine.okhttp.OkHttpSSESession
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.SoftReference
import java.net.IDN
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.function.Supplier
import kotlin.text.B_2
import okhttp3.J_2

class MultiplexHolder : w_2, EventStreamHandle, okhttp3.j, SlotValueSource, ConnectionOpener, SegmentFinder,
    com.android.billingclient.api.d_2, FileTreeVisitor, Releaser {

    /**
     * Set once by every constructor. release, g, onFailure and onResponse branch on it; the values
     * shown here are 1, 5, 6, 10, 11, 12, 13, 14, 15, 16, 17, 22 and 27.
     */
    @JvmField val kind: Int
    /**
     * Untyped slot whose content depends on the constructor used, e.g. a URL, a HashSet, a Rect or
     * a session; some methods replace it with their latest result.
     */
    @JvmField var primary: Any? = null
    /**
     * Second untyped slot, paired with primary; for some constructors it stays null, and methods
     * that cast it as non-null then fail.
     */
    @JvmField var secondary: Any? = null

    /**
     * General constructor that stores both slots unchanged; the caller decides which role the
     * instance plays.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    companion object {

        /**
         * For a leaf, appends its V2 hash text to the builder and may close the current range.
         * Example: with threshold 1000 and 1200 chars of hash text, the range ends unless the last
         * key of the current path equals NodeKey.reservedKey. An empty node or a non-parent,
         * non-leaf node throws. Otherwise every child is handed to a HashChildVisitor bound to the
         * same builder.
         */
        @JvmStatic
        fun appendNodeHash(node: TreeNode, builder: CompoundHashBuilder) {
            if (node.isLeaf()) {
                val leaf: TreeNode = node as LeafTreeNode
                builder.startRange()
                // Records the depth of this leaf before its text is appended, so the builder knows
                // where the last leaf sat.
                builder.lastLeafDepth = builder.currentDepth
                (builder.hashText as StringBuilder).append(leaf.hashRepresentation(Node.HashVersion.V2))
                // Marks that the next appended entry needs a separator before it.
                builder.needsSeparator = true
                val strategy = builder.splitStrategy as HashSplitStrategy
                // Close the current range once it grows past the threshold, unless the path ends in the reserved key.
                if ((builder.hashText as StringBuilder).length > strategy.threshold &&
                    (builder.pathAt(builder.currentDepth).isEmpty() ||
                        !builder.pathAt(builder.currentDepth).last().equals(NodeKey.reservedKey))
                ) {
                    builder.endRange()
                }
                return
            }
            // Checked after the leaf case, so only non-leaf nodes can reach this throw.
            if (node.isEmpty()) {
                throw IllegalArgumentException("Can't calculate hash on empty node!")
            }
            if (node !is ParentTreeNode) {
                throw IllegalStateException("Expected children node, but got: $node")
            }
            node.forEachChild(HashChildVisitor(builder), true)
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun encodeUrlPart(str: String, strBuilder: StringBuilder, plusForSpace: Boolean) {
            val len = str.length
            var i = 0
            while (i < len) {
                val cVar = str.codePointAt(i)
                if (cVar == 32) { // ' '
                    // c is either a Char or a String, so the next line picks the matching append
                    // overload.
                    val c = if (plusForSpace) '+' else "%20"
                    if (c is Char) strBuilder.append(c) else strBuilder.append(c as? CharSequence)
                } else if (cVar == 37) { // '%'
                    // Requires two characters after the '%'; a trailing "%4" fails this test and
                    // is written as "%25" followed by '4'.
                    if (i < str.length - 2) {
                        val valueVar1str: Char = str[i + 1]
                        val valueVar2str: Char = str[i + 2]
                        // An existing percent-escape is copied unchanged.
                        if (isHexDigit(valueVar1str) && isHexDigit(valueVar2str)) {
                            strBuilder.append('%')
                            strBuilder.append(valueVar1str)
                            strBuilder.append(valueVar2str)
                            // Together with the next increment this skips the '%' and both hex
                            // digits; continue bypasses the shared i++ at the loop end.
                            i += 2
                            i++
                            continue
                        }
                    }
                    strBuilder.append("%25")
                } else if (cVar <= 127 && "<>\"{}|\\^[]`".indexOf(cVar.toChar()) == -1) {
                    strBuilder.append(cVar.toChar())
                } else {
                    // Only non-ASCII code points and the excluded ASCII characters get here;
                    // spaces never do, so URLEncoder's '+' for space cannot appear from this
                    // branch.
                    val encodedValue = URLEncoder.encode(String(Character.toChars(cVar)), EncodingDefaults.charset.name())
                    strBuilder.append(encodedValue)
                    // A supplementary code point spans two chars, so the extra step skips its low
                    // surrogate before the shared increment.
                    if (Character.charCount(cVar) == 2) {
                        i++
                    }
                }
                i++
            }
        }

        @JvmStatic
        fun decodeUrlPart(str: String): String {
            return try {
                // URLDecoder turns '+' into a space and decodes %XX escapes; it throws
                // IllegalArgumentException on a malformed escape. The checked encoding exception
                // is rethrown unchecked.
                URLDecoder.decode(str, EncodingDefaults.charset.name())
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun findLifecycle(h: coil3.request.h_2): v_2? {
            val target: Target? = h.c
            var context: Context = if (target is GenericViewTarget<*>) {
                target.e().context
            } else {
                h.a
            }
            while (context !is E_2) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return (context as E_2).lifecycle
        }

        /**
         * Returns true at once when coil3.util.h_2.f(config) is false. When it is true and the
         * option under coil3.request.j.f is false, it returns false. With that option true, it
         * returns true if the target is not a view target, or if the view is detached or hardware
         * accelerated; an attached, non-accelerated view gives false.
         */
        @JvmStatic
        fun isHardwareDisallowed(
            h: coil3.request.h_2,
            config: Bitmap.Config,
        ): Boolean {
            if (coil3.util.h_2.f(config)) {
                if (n_2.e(h, coil3.request.j.f) as Boolean) {
                    val target: Target? = h.c
                    if (target !is GenericViewTarget<*>) {
                        return true
                    }
                    val view = target.e()
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun isHexDigit(c: Char): Boolean {
            val c_val = c
            return c_val in '0'..'9' || c_val in 'A'..'F' || c_val in 'a'..'f'
        }

        @JvmStatic
        fun isReusable(bitmap: Bitmap?): Boolean {
            if (bitmap == null) {
                return false
            }
            if (bitmap.isRecycled) {
                LogUtil.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap)
                return false
            }
            if (!bitmap.isMutable) {
                LogUtil.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap)
                return false
            }
            return true
        }
    }

    /**
     * Builds the request for size g from h, with the same context, scale, precision and policies.
     * It may override the bitmap config and the option under coil3.request.j.g. Example: if the
     * list under coil3.request.i_2.a is non-empty and the config is not in coil3.util.n_2.a,
     * config becomes ARGB_8888 and is written into the options map.
     */
    fun buildRequest(h: coil3.request.h_2, g: TargetSize): coil3.request.n_2 {
        val context = h.a
        val scale = h.p
        val precision = h.q
        val fileStore = h.e
        val memoryPolicy = h.i
        val diskPolicy = h.j
        val networkPolicy = h.k
        val configKey = coil3.request.j.b
        var config = n_2.e(h, configKey) as Bitmap.Config?
        val flagKey = coil3.request.j.g
        val flag = n_2.e(h, flagKey) as Boolean
        val listKey = coil3.request.i_2.a
        // True when the list option is empty or the requested config is one of the values in
        // coil3.util.n_2.a.
        val configSupported = (n_2.e(h, listKey) as List<*>).isEmpty() ||
            (n_2.e(h, configKey) as Bitmap.Config?) in coil3.util.n_2.a
        // When h_2.f(config) is false this is true. Otherwise it simplifies to
        // isHardwareDisallowed(h, config) && d_2.b(g), with the check object held in secondary.
        val hardwareOk = !(coil3.util.h_2.f(n_2.e(h, configKey) as Bitmap.Config?) &&
            (!isHardwareDisallowed(h, n_2.e(h, configKey) as Bitmap.Config) || !(secondary as coil3.util.d_2).b(g)))
        if (!configSupported || !hardwareOk) {
            config = Bitmap.Config.ARGB_8888
        }
        // The flag survives only if it was set, the list option is empty and the chosen config is
        // not ALPHA_8.
        val flagValue = flag && (n_2.e(h, listKey) as List<*>).isEmpty() && config != Bitmap.Config.ALPHA_8
        val defaults = h.t.n.a
        val extras = h.r.a
        // Defaults are copied first and extras put over them, so an extra with the same key wins.
        val merged = LinkedHashMap<Any?, Any?>(defaults)
        merged.putAll(extras)
        val options = LinkedHashMap<Any?, Any?>(merged)
        // Only values that differ from what h already yields are written, so an unchanged request
        // carries the merged map untouched.
        if (config != n_2.e(h, configKey) as Bitmap.Config?) {
            if (config != null) {
                options[configKey] = config
            } else {
                options.remove(configKey)
            }
        }
        if (flagValue != (n_2.e(h, flagKey) as Boolean)) {
            options[flagKey] = flagValue
        }
        // The new request passes null in the slot after precision, where h's value is not carried
        // over.
        val extrasHolder = coil3.i_2(coil3.util.h_2.h(options))
        return coil3.request.n_2(context, g, scale, precision, null, fileStore, memoryPolicy, diskPolicy, networkPolicy, extrasHolder)
    }

    /**
     * Under the pool's lock, takes the last item of the bucket referenced by pool.d, the field
     * takeBitmapBySize sets alongside c_4 when the list is empty. When that bucket becomes empty,
     * it is passed to pool.P and its size entry is dropped from the SparseArray. It returns null
     * when pool.d is null.
     */
    fun takeFromPool(): Any? {
        val pool = secondary as x_2
        val value: Any?
        synchronized(pool) {
            val tail = pool.d as SizeBucket?
            if (tail == null) {
                value = null
            } else {
                value = tail.items.pollLast()
                if (tail.items.isEmpty()) {
                    pool.P(tail)
                    (pool.b as SparseArray<*>).remove(tail.size)
                }
            }
        }
        // Runs after the pool lock is released, so this method never holds the pool lock and this
        // object's lock together.
        removeFromPool(value)
        return value
    }

    /**
     * Only reusable bitmaps enter the pool. The set add returns false for a bitmap that is already
     * tracked, so returning the same bitmap twice hands it to the pool only once.
     */
    fun returnToPool(value: Any?) {
        val bitmap = value as Bitmap?
        if (isReusable(bitmap)) {
            val added: Boolean
            synchronized(this) {
                added = (primary as HashSet<Any?>).add(bitmap)
            }
            if (added) {
                (secondary as x_2).Q(BitmapUtil.getSizeInBytes(bitmap), bitmap)
            }
        }
    }

    /**
     * Null and "" both count as empty for TextUtils.isEmpty and throw before the slot changes.
     */
    fun setOfferToken(offerToken: String?) {
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        secondary = offerToken
    }

    /**
     * The offer token is taken from productDetails.a().c when both are non-null; otherwise
     * secondary keeps whatever token it held before.
     */
    fun setProductDetails(productDetails: m_2) {
        primary = productDetails
        if (productDetails.a() != null) {
            val token = productDetails.a().c
            if (token != null) {
                secondary = token
            }
        }
    }

    fun setProductDetailsParamsList(list: List<*>) {
        // Copies the list, so later changes to the caller's list do not reach
        // buildBillingFlowParams.
        primary = ArrayList<Any?>(list)
    }

    /**
     * When h_2.f reports true for the request's config and secondary's a() returns false, returns
     * a copy whose extras map sets ARGB_8888. Otherwise it returns the same request instance.
     */
    fun withDefaultBitmapConfig(n_2: coil3.request.n_2): coil3.request.n_2 {
        var extras = n_2.j
        val configKey = coil3.request.j.b
        val changed: Boolean
        if (coil3.util.h_2.f(coil3.n_2.f(n_2, configKey) as Bitmap.Config?) && !(secondary as coil3.util.d_2).a()) {
            val map = LinkedHashMap<Any?, Any?>(extras.a)
            val config = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = coil3.i_2(coil3.util.h_2.h(map))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            // Every field is copied from the original request except the rebuilt extras.
            return coil3.request.n_2(n_2.a, n_2.b, n_2.c, n_2.d, n_2.e, n_2.f, n_2.g, n_2.h, n_2.i, extras)
        }
        return n_2
    }

    /**
     * Steps forward through the boundaries that TextBuffer.following reports and stops at the
     * first one whose character is not whitespace. Example: for "a  b" with boundaries 1, 2, 3
     * after 0, indexes 1 and 2 are spaces, so 3 is returned. -1 means no such boundary, or the end
     * of the text was reached.
     */
    override fun nextStart(i2: Int): Int {
        val unsafeCastVar = primary as CharSequence
        var vari2 = i2
        do {
            vari2 = (secondary as TextBuffer).following(vari2)
            if (vari2 == -1 || vari2 == unsafeCastVar.length) {
                return -1
            }
        } while (Character.isWhitespace(unsafeCastVar[vari2]))
        return vari2
    }

    /**
     * For kind 15, hands the object back to this thread's soft-referenced deque, which holds at
     * most 12 entries; further objects are dropped. Every other kind runs the cache path. There,
     * d, j and o are called on the key while holding the cache's lock, and the reference from o is
     * closed afterwards. The key's observer is told of the change only when j returned true. m and
     * k run last, outside the lock.
     */
    override fun release(`object`: Any?) {
        when (this.kind) {
            15 -> {
                val pool = primary as InitialThreadLocal
                var deque = (pool.get() as SoftReference<*>).get() as ArrayDeque<Any?>?
                if (deque == null) {
                    deque = ArrayDeque()
                    pool.set(SoftReference(deque))
                }
                // Example: with 12 entries already stored, a 13th object is not pushed and is left
                // to the garbage collector.
                if (deque.size < 12) {
                    deque.push(`object`)
                }
            }
            else -> {
                val memCache = this.secondary as com.facebook.imagepipeline.cache.i_2
                var key: com.facebook.imagepipeline.cache.c_2? = primary as com.facebook.imagepipeline.cache.c_2?
                val shouldCache: Boolean
                val closeableReferenceVar: SharedRef?
                synchronized(memCache) {
                    memCache.d(key)
                    shouldCache = memCache.j(key)
                    closeableReferenceVar = memCache.o(key)
                }
                // Closing happens outside the synchronized block, so the closing logic runs
                // without the cache's lock held.
                SharedRef.closeSafely(closeableReferenceVar)
                if (!shouldCache) {
                    key = null
                }
                if (key != null) {
                    val observer = key.e
                    if (observer != null) {
                        observer.onExclusivityChanged(key.a, true)
                    }
                }
                memCache.m()
                memCache.k()
            }
        }
    }

    /**
     * Opens a database connection through the opener in primary. The path is resolved with
     * getDatabasePath unless it is ":memory:". A per-path thread lock is held for the whole call
     * and released in finally. A process lock is created only when manager.a and manager.b are
     * both false and the database is not in memory. The process lock's FileChannel is closed and
     * nulled on both success and failure.
     */
    override fun open(name: String): SqlConnection {
        var path = name
        val manager = secondary as u_2
        if (path != ":memory:") {
            path = (manager.c as androidx.room.c_2).a.getDatabasePath(path).absolutePath
        }
        // Example: an in-memory database or a re-entrant call, where manager.b is true, gets no
        // process lock, only the thread lock.
        val databaseLock = DatabaseLock(path, !manager.a && !manager.b && path != ":memory:")
        val threadLock = databaseLock.threadLock
        threadLock.lock()
        val processLock = databaseLock.processLock
        try {
            if (processLock != null) {
                // Only a failure to take the process lock gets wrapped.
                try {
                    processLock.u()
                } catch (e: Throwable) {
                    throw IllegalStateException(
                        "Unable to open database '" + path +
                            "'. Was a proper path / name used in Room's database builder?",
                        e,
                    )
                }
            }
            val connection = try {
                if (manager.b) {
                    // manager.b is true only while u_2.a runs below, so opening again from inside
                    // that call lands here.
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val opened = (primary as ConnectionOpener).open(path)
                if (!manager.a) {
                    try {
                        // The flag is reset in finally, so a failure inside u_2.a does not leave
                        // later opens rejected.
                        manager.b = true
                        u_2.a(manager, opened)
                    } finally {
                        manager.b = false
                    }
                } else {
                    // Write-ahead logging gets synchronous=NORMAL; any other journal mode gets
                    // FULL.
                    if ((manager.c as androidx.room.c_2).g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        org.slf4j.helpers.i_2.r(opened, "PRAGMA synchronous = NORMAL")
                    } else {
                        org.slf4j.helpers.i_2.r(opened, "PRAGMA synchronous = FULL")
                    }
                    u_2.b(opened)
                    (manager.d as C_2).d(opened)
                }
                opened
            } catch (e: Throwable) {
                if (processLock != null) {
                    val channel = processLock.c as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            processLock.c = null
                        }
                    }
                }
                throw e
            }
            // On success the process lock is also released, while the thread lock stays held until
            // the finally block.
            if (processLock != null) {
                val channel = processLock.c as FileChannel?
                if (channel != null) {
                    try {
                        channel.close()
                    } finally {
                        processLock.c = null
                    }
                }
            }
            return connection
        } finally {
            threadLock.unlock()
        }
    }

    /**
     * Starts from the values primary gives for a null key, whatever cacheKey is passed. When
     * feed.v is negative it returns them alone; otherwise it appends what SlotQueries collects for
     * cacheKey at that position. The + operator builds a new list and leaves the first list
     * unchanged.
     */
    override fun valuesFor(cacheKey: Int?): List<Any?> {
        val list = (primary as SlotValueSource).valuesFor(null)
        val feed = secondary as G0_2
        val safeArgs = feed.v
        if (safeArgs < 0) {
            return list
        }
        val collection = SlotQueries.collectValues(feed, cacheKey, safeArgs, feed.D(safeArgs, feed.b)) as Collection<*>
        return list + collection
    }

    /**
     * Mirror of nextStart: moves back through preceding boundaries until the character at the
     * boundary is not whitespace, or returns -1 when none is left.
     */
    override fun previousStart(i2: Int): Int {
        var vari2 = i2
        do {
            vari2 = (secondary as TextBuffer).preceding(vari2)
            if (vari2 == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[vari2]))
        return vari2
    }

    /**
     * Moves forward until the character just before the boundary is not whitespace, so the result
     * sits after a word. Example: for "ab  c" with boundaries 2, 3, 4, 5, it returns 2, because
     * index 1 is 'b'.
     */
    override fun nextEnd(i2: Int): Int {
        var vari2 = i2
        do {
            vari2 = (secondary as TextBuffer).following(vari2)
            if (vari2 == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[vari2 - 1]))
        return vari2
    }

    /**
     * Kind 5 reduces insets so the layout takes only what its children leave unused. Every other
     * kind applies system-bar insets to a bottom sheet view as padding and margins, then returns
     * the incoming insets unchanged.
     */
    override fun g(
        view: View,
        t0_2: t0_2,
    ): t0_2 {
        return when (this.kind) {
            5 -> {
                val layout: ViewGroup = this.secondary as InsetsLayout
                var t0_2Var = T_2.h(view, t0_2)
                // When t0_2Var.a.o() is true, the insets from T_2.h are returned without the
                // per-child reduction.
                if (!t0_2Var.a.o()) {
                    val rect = primary as Rect
                    rect.left = t0_2Var.b()
                    rect.top = t0_2Var.d()
                    rect.right = t0_2Var.c()
                    rect.bottom = t0_2Var.a()
                    val childCount = layout.childCount
                    // Each child gets the insets dispatched to it, and each side keeps the
                    // smallest value seen. Example: a parent left of 48 and children reporting 0
                    // and 48 give a left of 0.
                    for (i in 0 until childCount) {
                        val t0_2Var2 = T_2.b(layout.getChildAt(i), t0_2Var)
                        rect.left = Math.min(t0_2Var2.b(), rect.left)
                        rect.top = Math.min(t0_2Var2.d(), rect.top)
                        rect.right = Math.min(t0_2Var2.c(), rect.right)
                        rect.bottom = Math.min(t0_2Var2.a(), rect.bottom)
                    }
                    // Rebuilds the insets with the reduced sides held in the reused Rect from
                    // primary.
                    t0_2Var = t0_2Var.f(rect.left, rect.top, rect.right, rect.bottom)
                }
                t0_2Var
            }
            else -> {
                val config = primary as SheetInsetsConfig
                val padding = this.secondary as InitialPadding
                val start = padding.start
                val end = padding.end
                val bottom = padding.bottom
                val insetData = t0_2.a
                val systemInsets = insetData.g(7)
                val gestureInsets = insetData.g(32)
                val behavior = config.behavior as BottomSheetBehavior<*>
                val insetTop = systemInsets.top
                val insetRight = systemInsets.right
                val insetLeft = systemInsets.left
                // The top system inset is recorded on the behavior on every pass, before any
                // padding decision.
                behavior.w = insetTop
                // 1 is View.LAYOUT_DIRECTION_RTL, under which the saved start and end paddings
                // swap sides.
                val isRtl = view.layoutDirection == 1
                var paddingBottom = view.paddingBottom
                val paddingLeft = view.paddingLeft
                val paddingRight = view.paddingRight
                val fitBottom = behavior.o
                // Bottom padding is the stored inset plus the initial bottom padding, so repeated
                // calls do not pile up insets.
                if (fitBottom) {
                    behavior.v = t0_2.a()
                    paddingBottom = behavior.v + bottom
                }
                // Example: LTR with start 16, end 8 and a left inset 24 gives a left padding of
                // 40; in RTL the left side uses end and becomes 32.
                val newLeft = if (behavior.p) (if (isRtl) end else start) + insetLeft else paddingLeft
                val newRight = if (behavior.q) (if (!isRtl) end else start) + insetRight else paddingRight
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                var changed = false
                if (behavior.s && layoutParams.leftMargin != insetLeft) {
                    layoutParams.leftMargin = insetLeft
                    changed = true
                }
                if (behavior.t && layoutParams.rightMargin != insetRight) {
                    layoutParams.rightMargin = insetRight
                    changed = true
                }
                if (behavior.u) {
                    val topMargin = layoutParams.topMargin
                    val systemTop = systemInsets.top
                    if (topMargin != systemTop) {
                        layoutParams.topMargin = systemTop
                        changed = true
                    }
                }
                // layoutParams is reassigned only when a margin changed, because the assignment
                // triggers a new layout.
                if (changed) {
                    view.layoutParams = layoutParams
                }
                view.setPadding(newLeft, view.paddingTop, newRight, paddingBottom)
                val trackGestures = config.trackGestureInsets
                if (trackGestures) {
                    behavior.m = gestureInsets.bottom
                }
                // J() runs only when bottom insets or gesture insets were applied to the behavior.
                if (fitBottom || trackGestures) {
                    behavior.J()
                }
                t0_2
            }
        }
    }

    /**
     * Directory events carry nothing for this collector; only visitFile gathers entries.
     */
    override fun enterDirectory(file: File) {
        // No op.
    }

    /**
     * Like nextEnd, but backward; boundary 0 also yields -1 because no character precedes it.
     */
    override fun previousEnd(i2: Int): Int {
        var vari2 = i2
        do {
            vari2 = (secondary as TextBuffer).preceding(vari2)
            if (vari2 == -1 || vari2 == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[vari2 - 1]))
        return vari2
    }

    /**
     * Parses the file name through the storage object in secondary and records an entry, with the
     * parsed c, only when the parsed b is ".cnt". Files that fail to parse or have another type
     * are skipped.
     */
    override fun visitFile(file: File) {
        val af = com.facebook.cache.disk.c_2.f(this.secondary as com.facebook.cache.disk.c_2, file)
        if (af != null && af.b == ".cnt") {
            (primary as ArrayList<Any?>).add(com.facebook.cache.disk.a_2(file, af.c))
        }
    }

    override fun exitDirectory(file: File) {
        // No op.
    }

    /**
     * Delegates to the wrapped opener, the same one open uses.
     */
    override fun hasConnectionPool(): Boolean {
        return (primary as ConnectionOpener).hasConnectionPool()
    }

    /**
     * Applies each command, in order, to the buffer in secondary. lastCommand is set before each
     * call, so a failure message lists the whole batch with the throwing command marked, plus the
     * buffer length, composition and selection. On success it builds a new A_2 from the buffer
     * text, selection and composition and stores it in primary as the base for the next batch.
     */
    fun applyEditCommands(editCommands: List<androidx.compose.ui.text.input.f_2>): A_2 {
        var lastCommand: androidx.compose.ui.text.input.f_2? = null
        try {
            val size = editCommands.size
            lastCommand = null
            for (i2 in 0 until size) {
                val command = editCommands[i2]
                lastCommand = command
                command.a(secondary as androidx.compose.ui.text.input.h_2)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = ((secondary as androidx.compose.ui.text.input.h_2).f as TextBuffer).length()
            val composition = (secondary as androidx.compose.ui.text.input.h_2).c().toString()
            val buffer = secondary as androidx.compose.ui.text.input.h_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + M_2.i(TextRanges.pack(buffer.b, buffer.c)) + "):",
            )
            builder.append('\n')
            editCommands.joinTo(
                builder,
                separator = "\n",
                transform = { editCommand ->
                    editCommand.toString() +
                        if (editCommand == lastCommand) {
                            " <-- This command threw the exception."
                        } else {
                            ""
                        }
                },
            )
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = secondary as androidx.compose.ui.text.input.h_2
        val text = androidx.compose.ui.text.h_2((buffer.f as TextBuffer).toString())
        val current = secondary as androidx.compose.ui.text.input.h_2
        val selection = TextRanges.pack(current.b, current.c)
        val selectionRange = M_2(selection)
        var keptRange: M_2? = null
        // The buffer's selection is used as is only when M_2.h is false for the previous value's b
        // field; otherwise the range is rebuilt from M_2.f and M_2.g of the packed selection.
        if (!M_2.h((primary as A_2).b)) {
            keptRange = selectionRange
        }
        // A reversed previous selection is replaced by the normalized range.
        val newSelection = if (keptRange != null) keptRange.a else TextRanges.pack(M_2.f(selection), M_2.g(selection))
        val composition = (secondary as androidx.compose.ui.text.input.h_2).c()
        val value = A_2(text, newSelection, composition)
        primary = value
        return value
    }

    /**
     * Reuses the most recently released object on this thread, since push and pop use the same end
     * of the deque. When the deque is empty it asks the supplier in secondary for a new one.
     * release with kind 15 fills the same per-thread deque.
     */
    fun acquire(): Any? {
        val pool = primary as InitialThreadLocal
        var deque = (pool.get() as SoftReference<*>).get() as ArrayDeque<Any?>?
        if (deque == null) {
            deque = ArrayDeque()
            pool.set(SoftReference(deque))
        }
        if (!deque.isEmpty()) {
            return deque.pop()
        }
        return (secondary as Supplier<*>).get()
    }

    /**
     * Completes the pending completer with I_2.h, logging rather than propagating any error so the
     * reconnect step still runs. When client.A is set, ReconnectTask runs directly on the main
     * thread; from another thread it is posted through client.e.
     */
    override fun onBillingServiceDisconnected() {
        zzc.zzn("BillingClient", "Reconnection attempt failed.")
        try {
            (primary as zzp).zzb(I_2.h)
        } catch (e: Throwable) {
            zzc.zzp("BillingClient", "Exception setting completer.", e)
        }
        val client = this.secondary as com.android.billingclient.api.c_2
        if (client.A != null) {
            val task = ReconnectTask(this, 8)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                client.e.post(task)
            }
        }
    }

    /**
     * Same flow as the disconnect case, but the real setup result both completes the completer and
     * travels in the posted PayloadTask.
     */
    override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.g_2) {
        zzc.zzn("BillingClient", "Reconnection finished with result: " + billingResult.a)
        try {
            (primary as zzp).zzb(billingResult)
        } catch (e: Throwable) {
            zzc.zzp("BillingClient", "Exception setting completer.", e)
        }
        val client = this.secondary as com.android.billingclient.api.c_2
        if (client.A != null) {
            val task = PayloadTask(11, this, billingResult)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                client.e.post(task)
            }
        }
    }

    /**
     * Kind 6 forwards the error to the event-stream session with no response; every other kind
     * fails the WebSocket session.
     */
    override fun onFailure(
        call: okhttp3.i_2,
        e: IOException,
    ) {
        when (this.kind) {
            6 -> (primary as OkHttpSSESession).onFailure(this, e, null)
            else -> (primary as WebSocketSession).fail(e, null)
        }
    }

    override fun onResponse(
        call: okhttp3.i_2,
        response: J_2,
    ) {
        when (this.kind) {
            6 -> {
                val session = primary as OkHttpSSESession
                try {
                    // Non-successful responses and responses whose content type is not exactly
                    // text/event-stream are reported as failures without reading the body.
                    if (response.b()) {
                        val body = response.g!!
                        val contentType = body.contentType()
                        if (contentType == null || contentType.b != "text" || contentType.c != "event-stream") {
                            session.onFailure(this, IllegalStateException("Invalid content-type: " + body.contentType()), response)
                        } else {
                            val activeCall = secondary as okhttp3.internal.connection.j
                            activeCall.l()
                            // The session receives a copy of the response with an empty body,
                            // while the real body source is given only to the reader.
                            val builder = response.g()
                            builder.g = HttpUtil.emptyBody
                            val streamResponse = builder.a()
                            val reader = EventStreamReader(body.source(), this)
                            var failed = false
                            try {
                                session.onOpen(this, streamResponse)
                                // readEvent is called until it returns false, and onClosed follows
                                // only if no exception was reported.
                                while (reader.readEvent()) {
                                    // Events are delivered by the reader until the stream ends.
                                }
                            } catch (e: Exception) {
                                session.onFailure(this, e, streamResponse)
                                failed = true
                            }
                            if (!failed) {
                                session.onClosed(this)
                            }
                        }
                    } else {
                        session.onFailure(this, null, response)
                    }
                } catch (e: Throwable) {
                    // Any throwable closes the response with the error attached before rethrowing;
                    // the normal path closes it after the stream ends.
                    Closeables.closeFinally(response, e)
                    throw e
                }
                response.close()
            }
            else -> {
                val exchange = response.m
                val streams: okhttp3.internal.connection.l_2
                try {
                    (primary as WebSocketSession).checkUpgrade(response, exchange)
                    exchange.a.l()
                    val connection = exchange.c.c()
                    val socket = connection.d!!
                    val source = connection.h!!
                    val sink = connection.i!!
                    // 0 disables the socket read timeout, so the socket can wait indefinitely
                    // between frames.
                    socket.soTimeout = 0
                    connection.l()
                    streams = okhttp3.internal.connection.l_2(source, sink, exchange)
                } catch (e: IOException) {
                    (primary as WebSocketSession).fail(e, response)
                    HttpUtil.closeQuietly(response)
                    if (exchange != null) {
                        exchange.a(true, true, null)
                    }
                    return
                }
                val headers = response.f
                val headersSize = headers.size()
                var perMessageDeflate = false
                var clientNoContextTakeover = false
                var serverNoContextTakeover = false
                var unknownValues = false
                var clientMaxWindowBits: Int? = null
                var serverMaxWindowBits: Int? = null
                // Scans every Sec-WebSocket-Extensions header. Example: "permessage-deflate;
                // client_no_context_takeover; server_max_window_bits=10" sets deflate, the client
                // flag and a server value of 10 with no unknown values. Repeated parameters,
                // unparsable numbers, values on the flag parameters, unknown parameters and other
                // extensions all set unknownValues.
                for (i2 in 0 until headersSize) {
                    if (headers.d(i2).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                        val header = headers.f(i2)
                        var pos = 0
                        while (pos < header.length) {
                            val extensionEnd = HttpUtil.delimiterOffset(header, ',', pos)
                            val tokenEnd = HttpUtil.charOffset(header, pos, extensionEnd, ';')
                            val extensionToken = HttpUtil.trimmedSubstring(pos, tokenEnd, header)
                            // pos moves past the ';' after the extension name, to the first
                            // parameter, or past the end of this extension when it has none.
                            pos = tokenEnd + 1
                            if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                                if (perMessageDeflate) {
                                    unknownValues = true
                                }
                                // Each ';'-separated parameter of the extension.
                                while (pos < extensionEnd) {
                                    val parameterEnd = HttpUtil.charOffset(header, pos, extensionEnd, ';')
                                    val equalsIndex = HttpUtil.charOffset(header, pos, parameterEnd, '=')
                                    val name = HttpUtil.trimmedSubstring(pos, equalsIndex, header)
                                    val value: String? = if (equalsIndex < parameterEnd) {
                                        kotlin.text.t_2.e0(HttpUtil.trimmedSubstring(equalsIndex + 1, parameterEnd, header))
                                    } else {
                                        null
                                    }
                                    pos = parameterEnd + 1
                                    if (name.equals("client_max_window_bits", ignoreCase = true)) {
                                        if (clientMaxWindowBits != null) {
                                            unknownValues = true
                                        }
                                        // A missing value or one that B_2.F turns into null leaves
                                        // the field null and marks the header as unknown.
                                        clientMaxWindowBits = if (value != null) B_2.F(10, value) else null
                                        if (clientMaxWindowBits == null) {
                                            unknownValues = true
                                        }
                                    } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                                        if (clientNoContextTakeover) {
                                            unknownValues = true
                                        }
                                        if (value != null) {
                                            unknownValues = true
                                        }
                                        clientNoContextTakeover = true
                                    } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                                        if (serverMaxWindowBits != null) {
                                            unknownValues = true
                                        }
                                        serverMaxWindowBits = if (value != null) B_2.F(10, value) else null
                                        if (serverMaxWindowBits == null) {
                                            unknownValues = true
                                        }
                                    } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                                        if (serverNoContextTakeover) {
                                            unknownValues = true
                                        }
                                        if (value != null) {
                                            unknownValues = true
                                        }
                                        serverNoContextTakeover = true
                                    } else {
                                        unknownValues = true
                                    }
                                }
                                perMessageDeflate = true
                            } else {
                                unknownValues = true
                            }
                        }
                    }
                }
                val extensions = DeflateSettings(
                    perMessageDeflate,
                    clientMaxWindowBits,
                    clientNoContextTakeover,
                    serverMaxWindowBits,
                    serverNoContextTakeover,
                    unknownValues,
                )
                (primary as WebSocketSession).extensions = extensions
                // The connection is closed with code 1010 when any unknown value was seen, when
                // client_max_window_bits appeared at all, or when server_max_window_bits lies
                // outside 8..15. Example: "permessage-deflate; client_max_window_bits=12" is
                // closed.
                if (unknownValues ||
                    (clientMaxWindowBits != null || serverMaxWindowBits != null && !IntSpan(8, 15, 1).contains(serverMaxWindowBits))
                ) {
                    val session = primary as WebSocketSession
                    synchronized(session) {
                        session.pendingMessages.clear()
                        session.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
                    }
                }
                // The streams are started and onOpen is called even after the 1010 close above;
                // any exception while starting, notifying or reading fails the session with no
                // response.
                try {
                    val streamName = HttpUtil.userAgent + " WebSocket " + (secondary as okhttp3.D_2).a.g()
                    (primary as WebSocketSession).startStreams(streamName, streams)
                    val session = primary as WebSocketSession
                    session.listener.onOpen(session, response)
                    (primary as WebSocketSession).readLoop()
                } catch (e: Exception) {
                    (primary as WebSocketSession).fail(e, null)
                }
            }
        }
    }

    /**
     * Passes primary to zzbj.zzc with the message before building the parameters object from this
     * holder.
     */
    fun buildProductDetailsParams(): com.android.billingclient.api.e_2 {
        zzbj.zzc(
            primary as m_2?,
            "ProductDetails is required for constructing ProductDetailsParams.",
        )
        return com.android.billingclient.api.e_2(this)
    }

    /**
     * Requires a non-empty list in primary with no null entries, or throws. The flow's a flag is
     * set when the first entry's a.d() is non-empty. c holds zzbw.zzj of the list, and b and d get
     * fresh values.
     */
    fun buildBillingFlowParams(): com.android.billingclient.api.f_2 {
        val productDetailsParamsList = this.primary as ArrayList<*>?
        val hasProducts = productDetailsParamsList != null && !productDetailsParamsList.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val checkedList = this.primary as ArrayList<*>?
        if (checkedList != null) {
            val size = checkedList.size
            var i = 0
            while (i < size) {
                val params = checkedList[i]
                i++
                if (params as com.android.billingclient.api.e_2? == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }
        }
        val billingFlowVar = com.android.billingclient.api.f_2()
        billingFlowVar.a = hasProducts &&
            !((this.primary as ArrayList<*>)[0] as com.android.billingclient.api.e_2).a.d().isEmpty()
        this.secondary as androidx.constraintlayout.core.widgets.analyzer.o_2
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalId = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        billingFlowVar.b = androidx.constraintlayout.core.widgets.analyzer.o_2(7)
        billingFlowVar.d = ArrayList<Any?>()
        val finalList = this.primary as ArrayList<*>?
        billingFlowVar.c = if (finalList != null) zzbw.zzj(finalList) else zzbw.zzk()
        return billingFlowVar
    }

    /**
     * Rebuilds the URL from its parts: the host is percent-decoded and converted with IDN.toASCII,
     * then the path, the query and the fragment are re-encoded. Example: path "/a b" becomes
     * "/a%20b", and query "q=a b" becomes "q=a+b", because only the query uses '+' for spaces. The
     * result replaces primary; on any of the caught errors the original URL is returned unchanged.
     */
    fun normalizeUrl(): URL {
        val url = primary as URL
        return try {
            // Normalize the host name.
            val uri = URI(url.protocol, url.userInfo, IDN.toASCII(decodeUrlPart(url.host)), url.port, null, null, null)

            // Normalize the rest of the URL.
            val result = StringBuilders.borrow()
            result.append(uri.toASCIIString())
            encodeUrlPart(url.path, result, false)
            val query = secondary as StringBuilder?
            if (query != null) {
                result.append('?')
                encodeUrlPart(StringBuilders.releaseBuilder(query), result, true)
            }
            if (url.ref != null) {
                result.append('#')
                encodeUrlPart(url.ref, result, false)
            }
            val normalized = URL(StringBuilders.releaseBuilder(result))
            primary = normalized
            normalized
        } catch (e: MalformedURLException) {
            url
        } catch (e: URISyntaxException) {
            url
        } catch (e: UnsupportedEncodingException) {
            url
        }
    }

    /**
     * Looks up the bucket for exactly targetSize under the pool's lock, takes its first item and
     * moves the bucket to the front of the list. The bitmap is removed from the tracked set,
     * checked for reuse and cleared to transparent with eraseColor(0). Returns null when no bucket
     * exists, the bucket is empty or the bitmap cannot be reused.
     */
    fun takeBitmapBySize(targetSize: Int): Bitmap? {
        val pool = secondary as x_2
        val value: Any?
        synchronized(pool) {
            val bucket = (pool.b as SparseArray<*>).get(targetSize) as SizeBucket?
            if (bucket == null) {
                value = null
            } else {
                value = bucket.items.pollFirst()
                // Move the bucket to the head of the recency list.
                if (pool.c_4 as SizeBucket? !== bucket) {
                    pool.P(bucket)
                    val head = pool.c_4 as SizeBucket?
                    if (head == null) {
                        pool.c_4 = bucket
                        pool.d = bucket
                    } else {
                        bucket.next = head
                        head.previous = bucket
                        pool.c_4 = bucket
                    }
                }
            }
        }
        removeFromPool(value)
        val bitmap = value as Bitmap?
        if (bitmap != null && isReusable(bitmap)) {
            bitmap.eraseColor(0)
            return bitmap
        }
        return null
    }

    /**
     * Uses the same lock as returnToPool, so adds and removes on the tracked set do not
     * interleave; null needs no removal.
     */
    fun removeFromPool(value: Any?) {
        if (value != null) {
            synchronized(this) {
                (primary as HashSet<Any?>).remove(value)
            }
        }
    }

    /**
     * Result code 0 sends the typeface to the callback through the executor; any other code goes
     * to the failure runnable with that code.
     */
    fun notifyTypefaceResult(result: FontFetchResult) {
        val executorVar = secondary as FontExecutor
        val callback = primary as TypefaceCallback
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface = result.typeface
            executorVar.execute(PayloadTask(1, callback, typeface))
            return
        }
        executorVar.execute(FontFailureRunnable(callback, resultCode, 0))
    }

    /**
     * Sets only the kind; both slots stay null until a setter fills them, as the billing setters
     * do.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Note the argument order: secondary comes first and primary third.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?, unused: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE for the preferences in primary.
     */
    constructor(context: Context) {
        kind = 14
        primary = context.getSharedPreferences("odt_storage", 0)
        secondary = StorageCache(4)
    }

    /**
     * The query is copied into a borrowed builder; a URL without a query leaves secondary null, so
     * normalizeUrl adds no '?'.
     */
    constructor(url: URL) {
        kind = 11
        primary = url
        if (url.query != null) {
            secondary = StringBuilders.borrow().append((primary as URL).query)
        }
    }

    /**
     * Pairs the supplier with a per-thread holder for acquire and release.
     */
    constructor(factory: Supplier<*>) {
        kind = 15
        secondary = factory
        val valueFactory = ValueFactory(1)
        primary = InitialThreadLocal(valueFactory, 0)
    }

    /**
     * Example: three hashes require exactly two posts; any other count throws before either slot
     * is set.
     */
    constructor(posts: List<*>, hashes: List<*>) {
        kind = 1
        if (posts.size != hashes.size - 1) {
            throw IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash")
        }
        primary = posts
        secondary = hashes
    }

    constructor(request: okhttp3.D_2, session: OkHttpSSESession) {
        kind = 6
        primary = session
    }

    /**
     * On SDK 26 and above, when coil3.util.e_2.a is false, SDK 26 and 27 get i_2() and later
     * levels get f_2(true). Every other case falls through to f_2(false).
     */
    constructor(imageLoader: RealImageLoader) {
        kind = 22
        primary = imageLoader
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            if (!coil3.util.e_2.a) {
                secondary = if (sdk != 26 && sdk != 27) coil3.util.f_2(true) else coil3.util.i_2()
                return
            }
        } else {
            coil3.util.e_2.a
        }
        secondary = coil3.util.f_2(false)
    }

    /**
     * Attaches a watcher to the text field and installs one shared editable factory. The factory
     * is created at most once, under double-checked locking.
     */
    constructor(editText: EditText) {
        kind = 16
        primary = editText
        val watcher = EditTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // The class is looked up without running its static initializer; if lookup
                        // fails the factory is still installed, without it.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatcherEditableFactory::class.java.classLoader,
                        )
                    } catch (e: Throwable) {
                        // The watcher class stays unset when it cannot be loaded.
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Starts with an empty list that visitFile fills while walking the storage tree.
     */
    constructor(storage: com.facebook.cache.disk.c_2) {
        kind = 27
        secondary = storage
        primary = ArrayList<Any?>()
    }

    constructor(handle: HostHandle) {
        kind = 12
        secondary = handle
    }

    constructor(layout: InsetsLayout) {
        kind = 5
        secondary = layout
        primary = Rect()
    }

    /**
     * Kind 10 gets the tracked-bitmap set and pool used by the bitmap methods. Kind 13 gets the
     * Choreographer and this thread's Looper, which is null on a thread without one. Kind 17 gets
     * two hash builders, and every other kind gets two Rects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = HashSet<Any?>()
                secondary = x_2()
            }
            13 -> {
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }
            17 -> {
                primary = CompoundHashBuilder()
                secondary = CompoundHashBuilder()
            }
            else -> {
                primary = Rect()
                secondary = Rect()
            }
        }
    }
}
