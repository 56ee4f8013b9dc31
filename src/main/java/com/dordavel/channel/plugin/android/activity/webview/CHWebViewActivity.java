/*
 * Shows one page in an in-app WebView, with a title bar, back/forward/refresh/share buttons and a
 * popup menu around it. onCreate reads the "url" extra and binds the views through initRes. Only
 * when that extra is present does it set up the WebView with setWebView and attach handlers with
 * setClickListener. The WebViewClient callbacks drive the header: a page start shows the loading
 * text and progress bar, and a page finish restores the title and recomputes which navigation
 * buttons are enabled. The url field is assigned only in onCreate, so the share button and both
 * menu items always use the first URL, not the page currently shown.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;

public class CHWebViewActivity extends BaseActivity2 implements PopupMenu.OnMenuItemClickListener {
    // Url
    public String url;

    // Layout
    public WebView webView;
    public TextView textWebViewTitle;
    public TextView textWebViewUrl;
    public TextView textWebViewLoading;
    public LinearLayout layoutWebViewTitle;
    public FrameLayout filterWebViewPreviousPageButton;
    public FrameLayout filterWebViewNextPageButton;
    public FrameLayout buttonWebViewPreviousPage;
    public FrameLayout buttonWebViewNextPage;
    public ImageView buttonWebViewRefresh;
    public ImageView buttonWebViewShareUrl;
    public ImageView buttonWebViewBack;
    public ImageView buttonWebViewMore;
    public ProgressBar progressBarWebView;

    // Texts
    public String TEXT_PAGE_LOADING = "Loading...";

    /**
     * Checks webView for null because it stays null until initRes has run; in that case
     * onBackPressed falls through to the default behavior instead of throwing.
     */
    private boolean canGoBack() {
        return (webView != null) && webView.canGoBack();
    }

    /**
     * Hands the originally requested url to whatever app handles ACTION_VIEW. Any exception, such
     * as no activity able to handle it, is swallowed, so the menu tap then does nothing.
     */
    private void gotoExternalBrowser() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Runs right after init(...) in onCreate; the setup methods and listeners that follow use
     * these fields without null checks.
     */
    @Initializer
    private void initRes() {
        layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
        textWebViewTitle = findViewById(R.id.ch_textWebViewTitle);
        textWebViewUrl = findViewById(R.id.ch_textWebViewUrl);
        textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);
        filterWebViewPreviousPageButton = findViewById(R.id.ch_layoutFilterWebViewPreviousPageButton);
        filterWebViewNextPageButton = findViewById(R.id.ch_layoutFilterWebViewNextPageButton);
        buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        buttonWebViewNextPage = findViewById(R.id.ch_layoutButtonWebViewNextPage);
        buttonWebViewRefresh = findViewById(R.id.ch_layoutButtonWebViewRefresh);
        buttonWebViewShareUrl = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
        buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
        buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);
        progressBarWebView = findViewById(R.id.ch_progressWebView);
        webView = findViewById(R.id.ch_webView);
    }

    /**
     * Each button also gets its own ButtonTouchHandler besides its click action. The top back
     * button closes the activity outright, while the system back key first walks the WebView
     * history (see onBackPressed).
     */
    private void setClickListener() {
        buttonWebViewBack.setOnClickListener(v -> finish());
        buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewPreviousPage.setOnClickListener(v -> webView.goBack());
        buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewNextPage.setOnClickListener(v -> webView.goForward());
        buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewRefresh.setOnClickListener(v -> webView.reload());
        buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewShareUrl.setOnClickListener(v -> shareUrl(url));
        buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());

        // The popup menu is inflated again on every tap, and its item clicks are routed to this
        // activity's onMenuItemClick.
        buttonWebViewMore.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.menu_webview_popup, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(String url) {
        textWebViewUrl.setText(url);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = webSettings.getUserAgentString();
        // Strips the "; wv" token from the default user agent string, so pages receive the agent
        // string without that marker.
        webSettings.setUserAgentString(userAgent.replace("; wv", ""));
        webView.loadUrl(url);

        // WebChromeClient reports progress from 0 to 100, which feeds the progress bar directly.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBarWebView.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String _title) {
                super.onReceivedTitle(view, _title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading indicator and shows the title row again. Navigation state is
                // refreshed here because the history has just changed.
                setWebViewVisibility(false);
                textWebViewTitle.setText(view.getTitle());
                setWebViewActionButtonState();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the loading text and progress bar in place of the title row while the page
                // loads.
                setWebViewVisibility(true);
                textWebViewLoading.setText(TEXT_PAGE_LOADING);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URIs that UriUtils.isIntentUri accepts are parsed into an Android Intent and
                // launched outside the WebView; returning true stops the WebView from loading them
                // itself.
                if (UriUtils.isIntentUri(url)) {
                    Intent intent = null;

                    try {
                        intent = Intent.parseUri(url, 0);
                        // With CATEGORY_BROWSABLE added and the component and selector cleared,
                        // the activity that opens is chosen by the intent's action and data, not
                        // by an explicit target written into the URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // If parsing or launching throws, UriUtils.doFallBack decides the return
                        // value; intent is still null here when parseUri itself threw.
                        return UriUtils.doFallBack(CHWebViewActivity.this, intent);
                    }

                    return true;
                } else {
                    // Non-network schemes also return false, leaving their handling to the
                    // WebView.
                    if (!URLUtil.isNetworkUrl(url)) {
                        return false;
                    }

                    // Network URLs continue loading in this same view so links never leave the app.
                    return false;
                }
            }
        });
    }

    /**
     * Colors grey900 for a direction that is available and grey200 for one that is not. The
     * buttons are also made unclickable and disabled to match, so taps at either end of the
     * history do nothing. This is called only from onPageFinished, so before the first page
     * finishes the buttons keep their layout defaults.
     */
    private void setWebViewActionButtonState() {
        filterWebViewPreviousPageButton.setBackgroundColor(webView.canGoBack() ?
                ContextCompat.getColor(this, R.color.ch_grey900) : ContextCompat.getColor(this, R.color.ch_grey200));
        filterWebViewNextPageButton.setBackgroundColor(webView.canGoForward() ?
                ContextCompat.getColor(this, R.color.ch_grey900) : ContextCompat.getColor(this, R.color.ch_grey200));

        buttonWebViewPreviousPage.setClickable(webView.canGoBack());
        buttonWebViewPreviousPage.setEnabled(webView.canGoBack());

        buttonWebViewNextPage.setClickable(webView.canGoForward());
        buttonWebViewNextPage.setEnabled(webView.canGoForward());
    }

    /**
     * Passing true shows the loading text and progress bar and hides the title row; passing false
     * reverses all three.
     */
    private void setWebViewVisibility(boolean showProgress) {
        Views.setVisibility(textWebViewLoading, showProgress);
        Views.setVisibility(layoutWebViewTitle, !showProgress);
        Views.setVisibility(progressBarWebView, showProgress);
    }

    /**
     * Sends the url as plain text through a system chooser titled "Share".
     */
    private void shareUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);

        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history; the activity's default back handling runs
        // only when there is no earlier page.
        if (canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @Initializer
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_web_view, -1, true);

        initRes();

        // Without a "url" extra, nothing is loaded, no click listeners are attached and false is
        // returned.
        url = getIntent().getStringExtra("url");
        if (url != null) {
            setWebView(url);
            setClickListener();

            return true;
        }

        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both items act on the url extra, not on the page currently being viewed.
        if (item.getItemId() == R.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();
        } else if (item.getItemId() == R.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(url);
        }

        return false;
    }
}
