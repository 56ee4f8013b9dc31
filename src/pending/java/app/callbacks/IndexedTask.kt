/*
 * Runs one deferred call chosen by marker, passing it target, the int index and payload. Branch 1
 * delivers a ready result through the holder's key maps, branch 2 turns a SendIntentException into
 * a result Intent, and the rest forward the values unchanged.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import androidx.datastore.core.n_2

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.Ba_2
import com.inmobi.media.w1_2

import io.adrop.ads.splash.AdropSplashAdActivity
import io.adrop.ads.z3_2

import results.ImmediateResult

import java.io.Serializable

class IndexedTask(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val marker: Int,
) : Runnable {
    override fun run() {
        when (marker) {
            0 -> w1_2.a(target as w1_2, payload as Ba_2, index)
            // index is a request code mapped to a key; without a key nothing happens. With no
            // callback registered, the result is removed from pendingResults and put in
            // parsedResults; otherwise the callback fires only when removing the key from
            // launchedKeys succeeds, so one launch gives at most one delivery.
            1 -> {
                val holder = target as androidx.activity.o_2
                val result = (payload as ImmediateResult).value as Serializable
                val key = holder.requestCodeKeys.get(index) as String?
                if (key != null) {
                    val entry = holder.keyCallbacks.get(key)
                    if (entry?.callback == null) {
                        holder.pendingResults.remove(key)
                        holder.parsedResults.put(key, result)
                    } else {
                        val callback = entry.callback
                        val removed = holder.launchedKeys.remove(key)
                        if (removed) {
                            callback!!.onResult(result)
                        }
                    }
                }
            }
            2 -> {
                val holder = target as androidx.activity.o_2
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        exception,
                    )
                // Result code 0 is sent for request code index, with an intent carrying the
                // exception under the contract's extra.
                holder.deliverResult(index, 0, intent)
            }
            3 -> {
                val callback = target as androidx.browser.customtabs.t_2
                val extras = payload as Bundle
                callback.onGreatestScrollPercentageIncreased(index, extras)
            }
            4 -> {
                val installer = target as androidx.profileinstaller.a_2
                val value = payload
                installer.b.i(index, value)
            }
            5 -> (target as n_2<Any?>).i(index, payload)
            6 -> MaxAdPlacer.b(target as MaxAdPlacer, index, payload as Collection<*>)
            else -> z3_2.a(
                target as AdropSplashAdActivity,
                payload as String,
                index,
            )
        }
    }

    /**
     * Takes the same values with payload before index in the parameter list; marker stays last.
     */
    constructor(target: Any?, payload: Any?, index: Int, marker: Int) : this(target, index, payload, marker)
}
