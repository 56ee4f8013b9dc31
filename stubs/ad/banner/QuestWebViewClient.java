// Stand-in for the Adrop SDK's web-view client of its quest page (ad.banner.QuestWebViewClient), written
// from the quest screen and the files beside it: once the page has loaded, the progress bar gives way
// to the page (ad/banner/QuestUiUpdater kind 1), and a link that no web page can show (an app's
// intent:// or market link) goes to the screen's openExternalUrl.
package ad.banner;

import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.adrop.ads.banner.AdropQuestActivity;

public final class QuestWebViewClient extends WebViewClient {
    public final AdropQuestActivity activity;
    public final WebView webView;

    public QuestWebViewClient(AdropQuestActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        return activity.openExternalUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.post(new QuestUiUpdater(activity, 1));
    }
}
