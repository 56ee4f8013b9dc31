// Stand-in for the dorretec banner's HTML ad click (com.dorretec.android.task.RedirectRunnable), which the tree lacks: it opens the link the ad's web
// page asked to load.
package com.dorretec.android.task;

import com.dorretec.android.core.AdManager;
import com.dorretec.android.view.AdView;

public class RedirectRunnable implements Runnable {
    private final AdView view;
    private final String url;

    public RedirectRunnable(AdView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        AdManager.getInstance().openLink(view.context, url);
    }
}
