// Stand-in for the fennera ad SDK's interstitial charge answer (core.sdk.dialog.ChargeRequestCallback), which the tree lacks: it logs whether the
// watched seconds were charged.
package core.sdk.dialog;

import com.fennera.manager.FenneraHttpService;
import com.fennera.manager.LogPrint;
import com.fennera.sdk.InterstitialDialog;

public class ChargeRequestCallback implements FenneraHttpService.Callback {
    private final InterstitialDialog dialog;

    public ChargeRequestCallback(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String body) {
        LogPrint.d("charged " + dialog.chargeSec + "s: " + body);
    }

    @Override
    public void onFailure(Exception e) {
        LogPrint.d("charge failed: " + e);
    }
}
