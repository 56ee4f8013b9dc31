// Stand-in for Vungle's init callback (com.vungle.warren.InitCallback); the Vungle SDK is not served on Maven Central.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
