// Stand-in for the fennera ad SDK's ad answer callback (com.fennera.sdk.callback.iFenneraCommonAdCallback), which the tree lacks.
package com.fennera.sdk.callback;

import org.json.JSONObject;

public interface iFenneraCommonAdCallback {
    void onLoadedFenneraAdData(boolean isSuccess, JSONObject result, String failMessage);
}
