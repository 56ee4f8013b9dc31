// Stand-in for the dorretec banner's landing resolution (com.dorretec.android.task.LandingFetchRunnable), which the tree lacks: it follows the landing
// fetch URL's redirects and keeps where they end as the ad's landing page for the next click.
package com.dorretec.android.task;

import com.adsdk.android.network.bean.AdItem;
import com.dorretec.android.view.AdView;

import java.net.HttpURLConnection;
import java.net.URL;

public class LandingFetchRunnable implements Runnable {
    private final AdView view;
    private final String url;

    public LandingFetchRunnable(AdView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(3000);
            connection.getResponseCode();
            String landing = connection.getURL().toString();
            connection.disconnect();
            if (view.adverinfoBean != null && !view.adverinfoBean.items.isEmpty()) {
                AdItem ad = view.adverinfoBean.items.get(0);
                ad.cachedLandingUrl = landing;
            }
        } catch (Exception ignored) {
        }
    }
}
