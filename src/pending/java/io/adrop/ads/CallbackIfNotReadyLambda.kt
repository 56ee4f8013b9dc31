/*
 * Builds a check that invokes the optional callback with null if the image loader is not ready
 * yet.
 */
package io.adrop.ads

import android.graphics.drawable.Drawable
import ad.banner.AdImageLoader

fun CallbackIfNotReadyLambda(state: AdImageLoader, callback: ((Drawable?) -> Unit)?): () -> Unit {
    return {
        if (!state.ready) {
            callback?.invoke(null)
        }
    }
}
