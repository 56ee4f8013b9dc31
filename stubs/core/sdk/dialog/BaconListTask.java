// Stand-in for the fennera ad SDK's shortcut ad pick (core.sdk.dialog.BaconListTask), which the tree lacks: it shows one shortcut ad of the list at
// random, or tells the listener there is none.
package core.sdk.dialog;

import android.text.TextUtils;

import com.fennera.manager.Utils;
import com.fennera.sdk.InterstitialDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaconListTask implements Runnable {
    private final InterstitialDialog dialog;
    private final String baconList;

    public BaconListTask(InterstitialDialog dialog, String baconList) {
        this.dialog = dialog;
        this.baconList = baconList;
    }

    @Override
    public void run() {
        String bacon = Utils.getRandomBacon(baconList);
        if (!TextUtils.isEmpty(bacon)) {
            try {
                InterstitialDialog.displayAd(dialog, new JSONObject(bacon), true);
                return;
            } catch (JSONException ignored) {
            }
        }
        if (dialog.adCallback != null) {
            dialog.adCallback.onLoadedAdInfo(false, "No fill");
        }
    }
}
