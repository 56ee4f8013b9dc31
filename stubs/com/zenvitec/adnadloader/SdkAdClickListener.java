// Stand-in for the ad-network loader library's click callback (com.zenvitec.adnadloader.SdkAdClickListener),
// which the tree does not hold: a renderer calls it when the network's ad view is clicked.
package com.zenvitec.adnadloader;

import android.view.View;

public interface SdkAdClickListener {
    void onAdClicked(View view);
}
