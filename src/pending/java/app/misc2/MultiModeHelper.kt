/*
 * Implements many unrelated interfaces in one class and picks its behaviour from the mode integer
 * fixed at construction, so one type can act as a resource releaser, clock, native-library
 * recovery strategy, leak reporter, TLS socket adapter factory, font loader and layout or
 * animation callback. The branching methods read mode: 4 recycles bitmaps in release, 12 gives
 * nanosecond time in now, 17 and 18 select recovery paths, and 25 and 26 change f and toString.
 * Any other value takes the default branches. The only instance state is mode. The companion
 * caches one shared instance and adds standalone helpers for parsing a JSON payload, creating
 * typefaces, building a line path, converting a string through a Buffer, and binary-searching a
 * newline-separated rule list.
 */
package app.misc2

import android.support.v4.media.session.b_2
import androidx.compose.animation.core.n_2
import androidx.compose.animation.core.y0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.j
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.s_2
import androidx.compose.ui.text.font.v_2
import closing.Closeables
import com.facebook.soloader.SoLoaderDSONotFoundError
import com.facebook.soloader.SoLoaderULError
import diagnostics.DebugLog
import filesystem.Buffer
import filesystem.FsPath
import java.io.File
import kotlin.time.Clock
import logging.FormatLog
import onedt.OneDtInfo
import recovery.RecoveryStrategy
import references.CloseableReference
import references.LeakHandler
import references.ResourceReleaser
import references.SharedReference
import unit.Density

@OptIn(kotlin.time.ExperimentalTime::class)
open class MultiModeHelper(val mode: Int) : tls.SocketAdapterFactory, ResourceReleaser, Clock, RecoveryStrategy, LeakHandler, y0_2, g_2, androidx.compose.foundation.text.input.internal.selection.a_2, v_2 {

    /**
     * Fixes mode at 27, which matches none of the explicit branches, so every mode-dependent
     * method takes its default path.
     */
    constructor(sizes: IntArray, positions: IntArray) : this(27)

    override fun a(): Boolean = false

    /**
     * Mode 4 treats the argument as a Bitmap and recycles it. Every other mode casts it to
     * Closeable and closes it, discarding any IOException so a failed close never reaches the
     * caller.
     */
    override fun release(closeableOrBitmapObj: Any?) {
        when (mode) {
            4 -> (closeableOrBitmapObj as android.graphics.Bitmap).recycle()
            else -> try {
                Closeables.close(closeableOrBitmapObj as java.io.Closeable)
            } catch (ignored: java.io.IOException) {}
        }
    }

    override fun c(): Float = when (mode) {
        else -> 0f
    }

    /**
     * Matching uses only the class-name prefix, so a socket class anywhere under that package,
     * including subpackages, qualifies.
     */
    override fun matchesSocket(socket: javax.net.ssl.SSLSocket): Boolean =
        socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")

    override fun e(font: s_2, weight: FontWeight, style: Int): android.graphics.Typeface? {
        var postScriptName = font.c

        // The weight bucket picks a suffix for the family name
        val weightValue = weight.a / 100
        // Example: a weight.a of 500 gives 5, so a font.c of "serif" becomes "serif-medium", while
        // 700 gives 7 and adds nothing. Integer division sends 150 and 199 to 1, which means
        // -thin. Results above 10 add no suffix.
        if (weightValue in 0..1) {
            postScriptName += "-thin"
        } else if (weightValue == 2 || weightValue == 3) {
            postScriptName += "-light"
        } else if (weightValue == 4) {
            // No suffix for the regular weight
        } else if (weightValue == 5) {
            postScriptName += "-medium"
        } else if (weightValue == 6 || weightValue == 7) {
            // No suffix for the bold weights
        } else if (weightValue == 8 || weightValue == 9 || weightValue == 10) {
            postScriptName += "-black"
        }

        // postScriptName is empty only when font.c is empty and no suffix was added, and in that
        // case the suffixed lookup is skipped.
        val customTypeface = if (postScriptName.isNotEmpty()) {
            val typeface = createTypeface(postScriptName, weight, style)
            // A suffixed lookup that equals either the DEFAULT-based typeface for the same style
            // or the no-family typeface counts as not found, so only a distinct typeface is kept.
            if (typeface != android.graphics.Typeface.create(
                    android.graphics.Typeface.DEFAULT,
                    b_2.x(weight, style)
                ) && typeface != createTypeface(null, weight, style)
            ) {
                typeface
            } else null
        } else null

        // On a miss, the unsuffixed font.c is used instead, and createTypeface maps an empty name
        // to a default typeface.
        return customTypeface ?: createTypeface(font.c, weight, style)
    }

    override fun f(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        outPositions: IntArray
    ) {
        // Mode 25 calls j.b without totalSize. Every other mode calls j.c, which also receives
        // totalSize.
        if (mode == 25) {
            j.b(sizes, outPositions, false)
        } else {
            j.c(totalSize, sizes, outPositions, false)
        }
    }

    override fun recover(err: java.lang.UnsatisfiedLinkError, backupSources: Array<com.facebook.soloader.r_2>): Boolean {
        // Returns false when the error does not qualify or a reunpack throws. Otherwise it returns
        // true, even when no source passed the type checks.
        when (mode) {
            17 -> {
                // Only a SoLoaderULError that is not a SoLoaderDSONotFoundError is handled, and
                // its message must also mention /app/ or /mnt/.
                if (err !is SoLoaderULError || err is SoLoaderDSONotFoundError) return false
                val soName = err.soName
                val isLocal = err.message?.contains("/app/") == true || err.message?.contains("/mnt/") == true
                if (!isLocal) return false

                val builder = StringBuilder()
                builder.append("Reunpacking BackupSoSources due to ").append(err)
                if (soName != null) builder.append(", retrying for specific library ").append(soName)
                android.util.Log.e("SoLoader", builder.toString())

                // Calls d(2) on each c_2 source in order. The first exception is logged and
                // returns false, leaving later sources untouched.
                for (bss in backupSources) {
                    if (bss is com.facebook.soloader.c_2) {
                        try {
                            val bssd = bss
                            android.util.Log.e("SoLoader", "Runpacking BackupSoSource " + "BackupSoSource")
                            bssd.d(2)
                        } catch (exc: Exception) {
                            android.util.Log.e("SoLoader", "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library " + soName + ": ", exc)
                            return false
                        }
                    }
                }
                return true
            }
            18 -> {
                if (err !is SoLoaderULError || err is SoLoaderDSONotFoundError) return false
                val soName = err.soName

                val builder = StringBuilder()
                builder.append("Reunpacking NonApk UnpackingSoSources due to ").append(err)
                if (soName != null) builder.append(", retrying for specific library ").append(soName)
                android.util.Log.e("SoLoader", builder.toString())

                for (src in backupSources) {
                    // Skips c_2 sources, which mode 17 handles. Unlike mode 17, this path does not
                    // check the message for /app/ or /mnt/.
                    if (src is com.facebook.soloader.x_2 && src !is com.facebook.soloader.c_2) {
                        val unSrc = src
                        try {
                            android.util.Log.e("SoLoader", "Runpacking " + unSrc.b())
                            unSrc.d(2)
                        } catch (exc: Exception) {
                            android.util.Log.e("SoLoader", "Encountered an exception while reunpacking " + unSrc.b() + " for library " + soName + ": ", exc)
                            return false
                        }
                    }
                }
                return true
            }
            else -> {
                // Any UnsatisfiedLinkError is accepted here, and soName is read only from a
                // SoLoaderULError.
                val soName = if (err is SoLoaderULError) err.soName else null
                val builder = StringBuilder()
                builder.append("Waiting on SoSources due to ").append(err)
                if (soName != null) builder.append(", retrying for specific library ").append(soName)
                android.util.Log.e("SoLoader", builder.toString())

                for (src in backupSources) {
                    if (src is com.facebook.soloader.x_2) {
                        val srcLocalCasted = src
                        android.util.Log.e("SoLoader", "Waiting on SoSource " + srcLocalCasted.b())
                        // Each x_2 source is cast to e_2 so its directory can be read from a. The
                        // dso_lock file sits inside that directory.
                        val dir = (srcLocalCasted as com.facebook.soloader.e_2).a
                        val lockFile = File(dir, "dso_lock")
                        try {
                            // The object returned by s_2.d is closed at once, so this only waits
                            // for that call to return. Failures are logged under another tag and
                            // neither stop the loop nor change the result.
                            com.facebook.soloader.s_2.d(dir, lockFile).close()
                        } catch (exc: Exception) {
                            android.util.Log.e("fb-UnpackingSoSource", "Encountered exception during wait for unpacking trying to acquire file lock for " + srcLocalCasted.javaClass.name + " (" + dir + "): ", exc)
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Logs the identity hashes of this handler and of the reference in hex, together with the
     * referent's class name, which is null once get() returns null.
     */
    override fun reportLeak(reference: SharedReference, exc: Throwable) {
        val closed = reference.get()
        val thisHash = System.identityHashCode(this)
        val objHash = System.identityHashCode(reference)
        val type = closed?.javaClass?.name
        FormatLog.log(CloseableReference::class.java, "Finalized without closing: %x %x (type = %s)", thisHash, objHash, type)
    }

    override fun i(): Int = 0

    /**
     * Ignores velocity and start value and returns targetValue unchanged.
     */
    override fun j(
        initVelocity: n_2,
        initValue: n_2,
        targetValue: n_2
    ): n_2 = targetValue

    override fun k(weight: FontWeight, style: Int): android.graphics.Typeface? =
        createTypeface(null, weight, style)

    override fun l(): Int = 0

    /**
     * Returns initialVelocity unchanged for any playTime.
     */
    override fun m(
        playTime: Long,
        initialValue: n_2,
        targetValue: n_2,
        initialVelocity: n_2
    ): n_2 = initialVelocity

    override fun n() {}

    override fun now(): kotlin.time.Instant {
        // Mode 12 keeps nanoseconds: 5 s plus 250000000 ns stays exactly that. Other modes go
        // through currentTimeMillis and keep only whole milliseconds.
        if (mode == 12) {
            val instant = java.time.Instant.now()
            return kotlin.time.Instant.fromEpochSeconds(
                instant.getEpochSecond(),
                instant.getNano().toLong()
            )
        }
        return kotlin.time.Instant.fromEpochMilliseconds(java.lang.System.currentTimeMillis())
    }

    @Throws(NoSuchMethodException::class)
    override fun buildAdapter(socket: javax.net.ssl.SSLSocket): tls.SocketAdapter {
        var clazz: Class<*> = socket.javaClass
        // Walks up from the runtime class until a class whose simple name is OpenSSLSocketImpl
        // appears. Because the simple name ignores the package, a class of that name in any
        // package matches.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            val superClass = clazz.superclass
            if (superClass == null) {
                // Reaching a null superclass without a match ends in AssertionError.
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socket.javaClass)
            }
            clazz = superClass
        }
        return tls.ReflectiveAdapterBase(clazz)
    }

    override fun p(
        initialValue: n_2,
        targetValue: n_2,
        initialVelocity: n_2
    ): Long {
        // The product is 0, so this always reports zero.
        val duration = 0 * 1000000L
        return duration
    }

    override fun q(
        playTime: Long,
        initialValue: n_2,
        targetValue: n_2,
        initialVelocity: n_2
    ): n_2 {
        val duration = 0 * 1000000L
        val durationMillis = duration
        // With duration 0, any playTime of 0 or more returns targetValue, and only a negative
        // playTime returns initialValue.
        return if (playTime < durationMillis) initialValue else targetValue
    }

    override fun toString(): String {
        return when (mode) {
            25 -> "AbsoluteArrangement#Left"
            26 -> "AbsoluteArrangement#Right"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: MultiModeHelper? = null

        /**
         * Creates a mode-4 instance on the first call and returns that same object afterwards.
         * Because instance is a public var, assigning null makes the next call build a new one.
         */
        @JvmStatic fun getInstance(): MultiModeHelper {
            if (instance == null) instance = MultiModeHelper(4)
            return instance!!
        }

        @JvmStatic fun parseOneDt(oneDt: String?): OneDtInfo {
            // Null and empty input both return OneDtInfo("", -1) after a debug log.
            if (android.text.TextUtils.isEmpty(oneDt)) {
                DebugLog.log("%s : empty one dt", "OneDTParser")
                return OneDtInfo("", -1L)
            }

            try {
                val jsonObject = org.json.JSONObject(oneDt)
                // A missing data object, or a propertyName other than onedtid (case ignored),
                // falls through to the empty result without logging. Example:
                // {"data":{"propertyName":"OneDtId","propertyValue":"v","refreshTime":5}} yields
                // OneDtInfo("v", 5). Without refreshTime the time is -1, and without propertyValue
                // the value is "".
                val dataObject = jsonObject.optJSONObject("data")
                if (dataObject != null) {
                    val propertyName = dataObject.optString("propertyName", "")
                    val propertyValue = dataObject.optString("propertyValue", "")
                    val refreshTime = dataObject.optLong("refreshTime", -1L)

                    if ("onedtid".equals(propertyName, true)) {
                        return OneDtInfo(propertyValue, refreshTime)
                    }
                }
            } catch (e: Exception) {
                // A parse failure reports a ONE_DT_PARSE_ERROR event, then logs and returns the
                // empty result below.
                com.digitalturbine.ignite.authenticator.events.a_2.a(
                    com.digitalturbine.ignite.authenticator.events.d_2.ONE_DT_PARSE_ERROR, e
                )
                DebugLog.log("%s : failed parse one dt", "OneDTParser")
            }
            return OneDtInfo("", -1L)
        }

        @JvmStatic fun createTypeface(
            familyName: String?,
            weight: FontWeight,
            style: Int
        ): android.graphics.Typeface {
            // The FontWeight.W400 weight with style 0 and no family returns Typeface.DEFAULT directly. An
            // empty family is treated like null.
            if (style == 0 && weight == FontWeight.W400 && (familyName == null || familyName.isEmpty())) {
                return android.graphics.Typeface.DEFAULT
            }
            // A non-empty family goes through Typeface.create with the style from b_2.x. A null or
            // empty family uses defaultFromStyle with that same style.
            val typefaceStyle = b_2.x(weight, style)
            return if (familyName != null && familyName.isNotEmpty()) {
                android.graphics.Typeface.create(familyName, typefaceStyle)
            } else {
                android.graphics.Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        /**
         * Returns a new Path holding one segment from (x1, y1) to (x2, y2).
         */
        @JvmStatic fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): android.graphics.Path {
            return android.graphics.Path().also {
                it.moveTo(x1, y1)
                it.lineTo(x2, y2)
            }
        }

        @JvmStatic fun toByteString(input: String, surrogateReplacement: Boolean): FsPath {
            // Writes input into a fresh Buffer and passes it, with the surrogateReplacement flag,
            // to d_2.d.
            return okio.internal.d_2.d(Buffer().apply { writeString(input) }, surrogateReplacement)
        }

        /**
         * Binary-searches publicSuffixListBytes line by line. This relies on the lines being in
         * byte order and on every line, including the last, ending with a newline, or the end scan
         * runs past the array. Returns the matching line as UTF-8 text, or null.
         */
        @JvmStatic fun lookupDomainRule(
            publicSuffixListBytes: ByteArray,
            reversedDomainBytes: Array<ByteArray>,
            initialIndex: Int
        ): String? {
            var domainStart = 0
            var domainEnd = publicSuffixListBytes.size

            while (domainStart < domainEnd) {
                // Takes the midpoint and steps back to the previous newline, or to -1 at the array
                // start. Example: for a\nb\nc\n the midpoint 3 is itself a newline, so the line
                // starting at 4, c, becomes the candidate.
                var low = (domainStart + domainEnd) / 2
                while (low > -1 && publicSuffixListBytes[low] != '\n'.toByte()) {
                    low--
                }
                val empty = low + 1

                // The end scan starts one byte past the line start, so each line is taken to hold
                // at least one byte. suffixLength is the line length without its newline.
                var mid = 1
                while (publicSuffixListBytes[empty + mid] != '\n'.toByte()) {
                    mid++
                }
                val suffixLength = (empty + mid) - empty

                // labelIndex and labelBase track the position in the domain labels, starting at
                // label initialIndex, while byteIndex tracks the position in the candidate line.
                var labelIndex = initialIndex
                var labelBase = 0
                var cmp = 0
                var byteIndex = 0
                var preserveRule = false

                while (true) {
                    val charInLabel: Int
                    // After a label is used up, one comparison uses the fixed value 46 instead of
                    // a domain byte. Because labelBase was set to -1, the increment on a match
                    // brings it to 0 for the next label.
                    if (preserveRule) {
                        preserveRule = false
                        charInLabel = 46
                    } else {
                        // Masking with 255 makes bytes compare as unsigned, so values above 127
                        // sort after ASCII rather than as negatives.
                        charInLabel = reversedDomainBytes[labelIndex][labelBase].toInt() and 255
                    }
                    // The loop ends with cmp 0 when the line is fully matched or the last domain
                    // label runs out, and with a nonzero cmp at the first differing byte.
                    cmp = charInLabel - (publicSuffixListBytes[empty + byteIndex].toInt() and 255)
                    if (cmp == 0) {
                        byteIndex++
                        labelBase++
                        if (byteIndex == suffixLength) {
                            break
                        }
                        if (reversedDomainBytes[labelIndex].size != labelBase) {
                            continue
                        }
                        if (labelIndex == reversedDomainBytes.size - 1) {
                            break
                        }
                        labelIndex++
                        labelBase = -1
                        preserveRule = true
                    } else {
                        break
                    }
                }

                // A negative cmp continues before this line, ending at its preceding newline. A
                // positive cmp resumes just past this line's newline.
                if (cmp < 0) {
                    domainEnd = low
                } else if (cmp > 0) {
                    domainStart = empty + mid + 1
                } else {
                    // After a prefix match, compares the domain bytes left (the rest of the
                    // current label plus every later label) with the line bytes left. Example: the
                    // line com against the single label com gives 0 and 0, so com is returned. A
                    // larger domain remainder moves the search to later lines, and a smaller one
                    // to earlier lines.
                    var domainLabelBytes = reversedDomainBytes[labelIndex].size - labelBase
                    labelIndex++
                    while (labelIndex < reversedDomainBytes.size) {
                        domainLabelBytes += reversedDomainBytes[labelIndex].size
                        labelIndex++
                    }

                    val publicSuffixLong = suffixLength - byteIndex
                    if (domainLabelBytes < publicSuffixLong) {
                        domainEnd = low
                    } else if (domainLabelBytes > publicSuffixLong) {
                        domainStart = empty + mid + 1
                    } else {
                        return String(publicSuffixListBytes, empty, suffixLength, java.nio.charset.StandardCharsets.UTF_8)
                    }
                }
            }
            // Null is returned once the range empties without an exact match.
            return null
        }
    }
}
