/*
 * Reports the outcome of an SDK initialization: success, or failure with an AdError.
 */
package pangle.init;

import com.google.android.gms.ads.AdError;

public interface InitCallback {
    void onSuccess();

    void onError(AdError error);
}
