/*
 * Initializes the ad SDKs used by the cash button, and a second call to initialize only logs.
 * initialize calls IgawSSP.init, then mediationVungle, then mediationFennera, and only then sets
 * the initialized flag. Vungle reports its result later through an InitCallback, and that result
 * is only logged, so initialized can become true before Vungle has finished.
 */
package com.zenrovel.sdk.cashbutton.core.advertise

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.IgawSSP
import com.fennera.sdk.FenneraSDK
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

internal object ADNetworkInitializer {

    /**
     * Readable from outside but written only by initialize. It records that the three setup calls
     * were made, not that each SDK finished setting up.
     */
    var initialized: Boolean = false
        private set
    
    /**
     * Fennera is set up only when a media key is configured, and any exception is logged so a Fennera
     * failure never stops initialize.
     */
    private fun mediationFennera(context: Context) {
        try {
            val mediaCode = AppConstants.Setting.Advertise.network.fennera?.mediaKey ?: ""
            if (mediaCode.isNotEmpty()) {
                FenneraSDK(context, mediaCode)
                // The instance built just above must exist before FenneraSDK.get is called for
                // logging.
                FenneraSDK.get(context).setLog(LogTracer.logWritable)
                LogTracer.i { "$NAME -> mediationFennera -> initialize { mediaCode: $mediaCode }" }
            } else {
                LogTracer.i { "$NAME -> mediationFennera -> media code not define" }
            }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> mediationFennera -> Error { $e }" }
        }
    }

    private fun mediationVungle(context: Context) {
        // Skips Vungle.init when the SDK already reports itself initialized, so a repeat call does
        // not start a second setup.
        if (Vungle.isInitialized() == false) {
            val vungleInitListener = object : InitCallback {
                override fun onSuccess() {
                    try {
                        LogTracer.i { "$NAME -> mediationVungle -> version(6.7.1) onComplete" }
                    } catch (e: Exception) {
                        LogTracer.i { "$NAME -> mediationVungle -> success -> Exception { $e }" }
                    }
                }

                override fun onError(throwable: VungleException?) {
                    LogTracer.e { "$NAME -> mediationVungle -> Error { ${throwable?.localizedMessage ?: "Throwable Is NULL"} }" }
                }

                @Suppress("EmptyMethod")
                override fun onAutoCacheAdAvailable(placementId: String?) {
                    // not use
                }
            }
            // A missing vungle config passes a null appID straight through. The application
            // context is used in place of the caller's context, which may be an Activity.
            Vungle.init(
                AppConstants.Setting.Advertise.network.vungle?.appID,
                context.applicationContext,
                vungleInitListener
            )
        }
    }

    private const val NAME = "ADNetworkInitializer"
    fun initialize(context: Context) {
        if (initialized == false) {
            IgawSSP.init(context)
            mediationVungle(context = context)
            mediationFennera(context = context)
            // Set only after all three calls return. If IgawSSP.init or Vungle.init throws, this
            // line is skipped and the next initialize call runs everything again.
            initialized = true
            LogTracer.i { "$NAME -> initialize -> init -> { initialized: $initialized }" }
        } else {
            LogTracer.i { "$NAME -> initialize -> pass -> { initialized: $initialized }" }
        }
    }

}
