// Stand-in for the dorretec banner's bidding ad fetch (com.dorretec.android.task.AdFetchRunnable), which the tree lacks: it fetches the payload the
// answer's ad URL names (JSON) and hands it to the success or failure listener on the banner's thread.
package com.dorretec.android.task;

import com.adsdk.android.network.bean.AdItem;
import com.adsdk.android.network.bean.AdPayload;
import com.dorretec.android.view.AdView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdFetchRunnable implements Runnable {
    private final AdView view;
    private final SuccessListener success;
    private final FailListener fail;

    public AdFetchRunnable(AdView view, SuccessListener success, FailListener fail) {
        this.view = view;
        this.success = success;
        this.fail = fail;
    }

    @Override
    public void run() {
        AdPayload payload = null;
        try {
            AdItem ad = view.adverinfoBean.items.get(0);
            HttpURLConnection connection = (HttpURLConnection) new URL(ad.adUrl).openConnection();
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                JSONObject json = new JSONObject(out.toString("UTF-8"));
                payload = new AdPayload();
                payload.type = json.optString("type", "1");
                payload.imageUrl = json.optString("imageUrl");
                payload.content = json.optString("content");
                payload.bgColor = json.optString("bgColor");
                payload.impUrl = json.optString("impUrl");
                payload.dspImpUrl = json.optString("dspImpUrl");
                payload.clickTrackUrl = json.optString("clickTrackUrl");
                payload.hasClick = json.optString("hasClick");
                payload.dspClickUrl = json.optString("dspClickUrl");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            payload = null;
        }
        final AdPayload result = payload;
        view.mHandler.post(() -> {
            if (result != null) {
                success.onSuccess(result);
            } else {
                fail.onFail();
            }
        });
    }
}
