// Stand-in for the BuzzAd SDK's landing launcher (com.zenvitec.buzzad.benefit.presentation.Launcher),
// which the tree does not hold: opens an ad's landing page in the browser.
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;
import android.content.Intent;

public class Launcher {
    public void launch(Context context, LaunchInfo launchInfo) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, launchInfo.getUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
