package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest

/**
 * The app's common settings for an AdMob request, applied to the builder before build(); the
 * same helper the main and shop screens call as AdRequestHelper.applyExtras and
 * AdRequestConfig.configure. The tree names no extra that these requests carry, and the ad SDK's
 * stand-in request carries none, so the builder is handed back as it is.
 */
fun AdRequest.Builder.applyAdRequestDefaults(context: Context): AdRequest.Builder = this
