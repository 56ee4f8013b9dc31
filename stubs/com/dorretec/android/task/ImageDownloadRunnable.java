// Stand-in for the dorretec banner's bidding image load (com.dorretec.android.task.ImageDownloadRunnable), which the tree lacks: it downloads the
// payload's image and hands it to the banner's image handler.
package com.dorretec.android.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.adsdk.android.network.bean.AdPayload;
import com.dorretec.android.view.AdView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadRunnable implements Runnable {
    private final AdView view;
    private final AdPayload payload;

    public ImageDownloadRunnable(AdView view, AdPayload payload) {
        this.view = view;
        this.payload = payload;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(payload.imageUrl).openConnection();
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception ignored) {
        }
        if (bitmap == null) {
            view.mHandler.post(() -> view.notifyFailed(-900));
            return;
        }
        view.img = bitmap;
        Message message = new Message();
        message.arg1 = 1;
        view.bitmapHandler.sendMessage(message);
    }
}
