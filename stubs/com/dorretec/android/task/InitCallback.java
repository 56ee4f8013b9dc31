// Stand-in for the dorretec banner's start callback (com.dorretec.android.task.InitCallback), which the tree lacks: it gives the banner its cache folder.
package com.dorretec.android.task;

import com.dorretec.android.view.AdView;

public class InitCallback {
    private final AdView view;

    public InitCallback(AdView view) {
        this.view = view;
    }

    public void onInitialized(String cachePath) {
        view.cachePath = cachePath;
    }
}
