// Stand-in for the BuzzAd SDK's landing launcher interface (com.zenvitec.buzzad.benefit.presentation.Launcher),
// which the tree does not hold: opens an ad's landing page.
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;

public interface Launcher {
    void launch(Context context, LaunchInfo launchInfo);
}
