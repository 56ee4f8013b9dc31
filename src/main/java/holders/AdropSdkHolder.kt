/*
 * A miss takes this holder's lock and checks again, so a thread that waited reuses the instance
 * set in the meantime.
 */
package holders

import ad.banner.AdropSdk

/** Creates the Adrop SDK's single instance on first use and hands it out after. */
class AdropSdkHolder {
    fun getInstance(): AdropSdk =
        AdropSdk.instance ?: synchronized(this) {
            AdropSdk.instance ?: AdropSdk().also { AdropSdk.instance = it }
        }
}
