/*
 * A chrome client shared by two screens, with kind choosing the behaviour in each callback. Kind 0
 * expects a NewsActivity owner and drives its progress bar from page load progress. Any other kind
 * expects an AdropQuestActivity owner. It supplies a blank device-sized video poster and routes
 * file chooser requests through the activity's stored callback and launcher.
 */
package app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.syrorel.shakeit.frontend.news.NewsActivity;

import androidx.appcompat.app.AppCompatActivity;

import io.adrop.ads.banner.AdropQuestActivity;

import ad.banner.AdropDefaults;

public final class NewsChromeClient extends WebChromeClient {
    public final AppCompatActivity owner;
    /**
     * 0 selects the NewsActivity behaviour and any other value the AdropQuestActivity one; owner
     * is cast to match.
     */
    public final int kind;

    public NewsChromeClient(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (kind) {
            case 0:
                NewsActivity activity = (NewsActivity) owner;
                ProgressBar progressBar = activity.progressBar;
                progressBar.setProgress(newProgress);

                // Hides the bar once progress reaches its maximum; with a max of 100, progress 100
                // hides it while 99 leaves it shown.
                if (progressBar.getMax() <= newProgress) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        switch (kind) {
            case 0:
                return super.getDefaultVideoPoster();
            default:
                // Device sizes are read as Numbers and truncated to int, so a width of 1080.6
                // gives a 1080-pixel bitmap.
                int defaultWidth = (int) ((Number) AdropDefaults.deviceWidth.getValue()).doubleValue();
                int defaultHeight = (int) ((Number) AdropDefaults.deviceHeight.getValue()).doubleValue();
                return Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
        switch(kind) {
            case 0:
                return super.onShowFileChooser(webView, callback, fileChooserParams);

            default:
                AdropQuestActivity adropQuestActivity = (AdropQuestActivity) owner;

                ValueCallback previousCallback = adropQuestActivity.getFilePathCallback();
                // A chooser still waiting is answered with null before the new callback replaces
                // it, so the earlier page request is not left pending.
                if (previousCallback != null) {
                    previousCallback.onReceiveValue(null);
                }

                adropQuestActivity.setFilePathCallback(callback);

                // With no params the callback is kept and true is returned, so the request stays
                // open without any chooser being launched.
                if (fileChooserParams == null) {
                    return true;
                }

                try {
                    Intent intent = fileChooserParams.createIntent();
                    if (intent != null) {
                        adropQuestActivity.getFileChooserLauncher().launch(intent);
                    }
                } catch (ActivityNotFoundException notFound) {
                    // No activity can handle the intent, so the stored callback is cleared and
                    // false tells WebView the chooser was not shown.
                    adropQuestActivity.setFilePathCallback(null);
                    return false;
                }
                return true;
        }
    }
}
