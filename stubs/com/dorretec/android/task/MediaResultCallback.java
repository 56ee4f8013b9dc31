// Stand-in for the dorretec banner's measurement start answer (com.dorretec.android.task.MediaResultCallback), which the tree lacks: whether or not
// measurement could start, the banner goes on to show the ad's cached image.
package com.dorretec.android.task;

import com.adsdk.android.network.bean.AdItem;
import com.dorretec.android.view.AdView;
import com.mz.common.om.OMCommon;

public class MediaResultCallback implements OMCommon.ResultCallback {
    private final AdView view;
    private final AdItem ad;
    private final int sequence;

    public MediaResultCallback(AdView view, AdItem ad, int sequence) {
        this.view = view;
        this.ad = ad;
        this.sequence = sequence;
    }

    @Override
    public void onResult(int result) {
        view.loadLocalImage(ad.imageName, view.getMedia_type(), sequence);
    }
}
