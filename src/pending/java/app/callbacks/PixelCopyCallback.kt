/*
 * Passes each PixelCopy result code, with the shared finished flag and owner, on to y9.a.
 */
package app.callbacks

import android.view.PixelCopy

import com.inmobi.media.y9

import kotlin.jvm.internal.Ref

class PixelCopyCallback(
    val finished: Ref.BooleanRef,
    val owner: y9,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        y9.a(finished, owner, result)
    }
}
