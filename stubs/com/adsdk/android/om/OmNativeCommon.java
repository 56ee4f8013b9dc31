// Stand-in for the dorretec/mz banner SDK's measurement of a native banner (com.adsdk.android.om.OmNativeCommon), which the tree lacks: a measurement session over
// the ad view (see the Open Measurement stand-in).
package com.adsdk.android.om;

import android.content.Context;
import android.view.View;

import com.iab.omid.library.cjnet.adsession.AdSession;
import com.mz.common.om.OMCommon;

public class OmNativeCommon extends OMCommon {
    public OmNativeCommon(Context context) {
        super(context);
    }

    @Override
    public AdSession createAdSession(View adView) {
        return new AdSession();
    }
}
