/*
 * One callback type serves three roles, chosen by which constructor builds it: mode records the
 * role, and target and owner hold that role's objects, cast back in each override. Mode 0 settles
 * a Boolean continuation, mode 1 settles a Unit continuation, and mode 2 forwards open and close
 * events to a mediation listener for the given adapter. In modes 0 and 1 the holder is shared with
 * the caller that created it. In mode 0 a show clears the holder, so a dismissal after a show
 * resumes with false, and a dismissal while the holder is still non-null resumes with true.
 */
package com.syrorel.shakeit.core.admob

import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class FullScreenAdCallback private constructor(
    private val mode: Int,
    private val target: Any,
    private val owner: Any
) : com.google.android.gms.ads.FullScreenContentCallback() {

    /**
     * Mode 0: the continuation learns on dismissal whether successState was still set.
     */
    constructor(
        continuation: CancellableContinuation<Boolean>,
        successState: Ref.ObjectRef<Any?>
    ) : this(
        mode = 0,
        target = successState,
        owner = continuation
    )

    /**
     * Mode 2: the adapter is passed to the listener as the source of each event.
     */
    constructor(
        ad: AbstractAdViewAdapter,
        listener: MediationInterstitialListener
    ) : this(
        mode = 2,
        target = listener,
        owner = ad
    )

    constructor(
        dispatchQueue: Ref.ObjectRef<Any?>,
        continuation: CancellableContinuation<Unit>
    ) : this(
        mode = 1,
        target = dispatchQueue,
        owner = continuation
    )

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                val continuation = owner as CancellableContinuation<Boolean>
                val successState = target as Ref.ObjectRef<Any?>

                // The holder is read before it is cleared below, so the result reflects its state
                // at dismissal time.
                continuation.resumeWith(
                    Result.success(successState.element != null)
                )

                // Clearing after resuming means any later read of this holder sees null.
                successState.element = null
            }

            // Mode 1 resumes the Unit continuation at dismissal, whether or not showing cleared
            // the holder.
            1 -> {
                super.onAdDismissedFullScreenContent()

                (owner as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            }

            else -> (target as MediationInterstitialListener).onAdClosed(owner as AbstractAdViewAdapter)
        }
    }

    /**
     * Only mode 0 turns a show failure into a resume, as a failed Result carrying the SDK message;
     * modes 1 and 2 only reach the base implementation, so a mode 1 continuation is not resumed
     * here.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (mode) {
            0 -> {
                val continuation = owner as CancellableContinuation<Boolean>

                continuation.resumeWith(
                    Result.failure(IllegalStateException(error.message))
                )
            }

            else -> super.onAdFailedToShowFullScreenContent(error)
        }
    }

    /**
     * Showing the ad clears the shared holder in modes 0 and 1; in mode 0 that changes what the
     * later dismissal reports.
     */
    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = null
            }

            1 -> {
                // Mode 1 calls the base implementation before clearing its holder.
                super.onAdShowedFullScreenContent()
                (target as Ref.ObjectRef<Any?>).element = null
            }

            else -> (target as MediationInterstitialListener).onAdOpened(owner as AbstractAdViewAdapter)
        }
    }
}
