// Stand-in for the fennera ad SDK's ending popup listener (com.fennera.sdk.callback.iFenneraEndingPopupCallback), which the tree lacks.
package com.fennera.sdk.callback;

import com.fennera.sdk.Key;

public interface iFenneraEndingPopupCallback {
    void onLoadedAdInfo(boolean isLoaded, String message);

    void onOpened();

    void onClosed();

    void onClickEvent(Key.ENDING_KEYCODE code);
}
