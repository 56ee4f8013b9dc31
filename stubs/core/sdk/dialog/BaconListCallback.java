// Stand-in for the fennera ad SDK's shortcut ad list answer (core.sdk.dialog.BaconListCallback), which the tree lacks: it stores the list with its
// download time and shows one of its ads, or tells the listener there is none.
package core.sdk.dialog;

import com.fennera.manager.FenneraHttpService;
import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;
import com.fennera.sdk.InterstitialDialog;

public class BaconListCallback implements FenneraHttpService.Callback {
    private final InterstitialDialog dialog;

    public BaconListCallback(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String body) {
        if (Utils.getBaconCount(body) == 0) {
            onFailure(new IllegalStateException("Empty shortcut list"));
            return;
        }
        SpManager.setString(dialog.context, "Key.BACON_URL_LIST_DATA", body);
        SpManager.setLong(dialog.context, "Key.BACON_LIST_DOWNLOAD_SAVE_TIME", System.currentTimeMillis());
        new BaconListTask(dialog, body).run();
    }

    @Override
    public void onFailure(Exception e) {
        if (dialog.adCallback != null) {
            dialog.adCallback.onLoadedAdInfo(false, "wrong bacon Unit or No fill");
        }
    }
}
