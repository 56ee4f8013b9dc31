/*
 * Handles taps on the rendered ad. It logs the landing URL, passes it to
 * Utils.getBrowserPackageName and reports ADCLICK. For shortcut entries it also schedules one
 * BaconLogTask.
 */
package com.fennera.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fennera.manager.LogPrint;
import com.fennera.manager.Utils;

public class LandingClickListener implements android.view.View.OnClickListener{
    public final EndingContentBinder binder;

    public LandingClickListener(EndingContentBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        LogPrint.d("landing url : " + binder.landingUrl);
        intent.setData(Uri.parse(binder.landingUrl));
        Utils.getBrowserPackageName(binder.dialog.context, binder.landingUrl, false);
        if (binder.dialog.adListener != null) binder.dialog.adListener.onClickEvent(Key.ENDING_KEYCODE.ADCLICK);
        // 바로가기 체크 시 5초 후 바로가기 로그 전송
        if (binder.isBacon) {
            // The log task is scheduled only if the checkbox exists, is ticked, and no log has
            // been sent yet for this entry; requestAd and show reset baconSent per entry.
            if (binder.dialog.baconCheckBox != null && binder.dialog.baconCheckBox.isChecked() && !binder.dialog.baconSent) {
                new Handler(Looper.getMainLooper()).postDelayed(new BaconLogTask(this), 5000);
            }
        }
    }
}
