/*
 * Feeds a RecyclerView with popup ads, each shown as HTML in a WebView placed inside the item's
 * FrameLayout. Positions are mapped onto the ad list by modulo, so two or more ads scroll
 * endlessly. Binding reuses the cached WebView from WebViewLoader when it has no parent, or builds
 * and loads a new one when the cached view is still attached elsewhere. onViewRecycled detaches
 * the view again so a later bind can reuse it. The adapter is also exposed to page script as the
 * "Android" bridge, and its play, pause, start and end calls are forwarded to the constructor
 * callbacks.
 */
package ad.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SleepListViewModel;
import app.callbacks.TouchDispatcher;

import io.adrop.ads.R;
import io.adrop.ads.PopupAd;
import io.adrop.ads.q2_2;
import io.adrop.ads.r2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import navigation.PopupAdNavigationTrap;

import webclient.NavigationWebViewClient;

public final class AdCreativeAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Function1 callbackOne;
    /**
     * Receives true from the page's play() call and false from pause(); it is invoked without a
     * null check, unlike the two Function0 callbacks.
     */
    public final Function1 callbackTwo;
    /**
     * Optional: start() and end() invoke callbackThree and callbackFour only when they are
     * non-null.
     */
    public final Function0 callbackThree;
    public final Function0 callbackFour;

    public AdCreativeAdapter(ArrayList items,
                             Function1 callbackOne,
                             Function1 callbackTwo,
                             Function0 callbackThree,
                             Function0 callbackFour) {
        this.items = items;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.callbackThree = callbackThree;
        this.callbackFour = callbackFour;
        // Each position reports its ad's id hash, so every position that shows the same ad shares
        // one item id.
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        ArrayList items = this.items;
        // More than one ad loops endlessly.
        switch (items.size()) {
            // With zero or one ad the real size is returned, so a single ad appears once and an
            // empty list shows nothing.
            case 0:
            case 1:
                return items.size();
            default:
                return Integer.MAX_VALUE;
        }
    }

    @Override
    public final long getItemId(int position) {
        ArrayList items = this.items;
        // Folds the virtual position back onto the list. For example, with 3 ads, position 7 maps
        // to index 7 % 3 = 1.
        PopupAd ad = (PopupAd) items.get(position % items.size());
        return ad.getId().hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_creative, parent, false);
        return new AdViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // FrameLayout 'container' (hold just one webView)
        AdViewHolder adHolder = (AdViewHolder) holder;
        FrameLayout container = adHolder.container;

        ArrayList items = this.items;
        PopupAd ad = (PopupAd) items.get(position % items.size());
        WeakHashMap webViews = WebViewLoader.webViews;
        String id = ad.getId();
        String creative = ad.getCreative();

        // Null means no WebView is cached for this ad id. The bind then skips everything below and
        // only paints the container white.
        BaseAdWebView aWebView = WebViewLoader.getWebView(id);
        Unit bound = null;

        if (aWebView != null) {
            // Clears any click handler left by an earlier bind of this holder and makes the
            // container transparent (color 0) so the page shows through.
            container.setOnClickListener(null);
            container.setBackgroundColor(0);

            // A cached view without a parent can be attached here. If it still sits in another
            // container, a second instance is built instead, because a view can have only one
            // parent.
            if (aWebView.getParent() == null) {
                // Register the JS bridge only once per cached WebView.
                Object tag = aWebView.getTag(R.id.adContainer);
                Boolean bridgeAdded;
                if (tag instanceof Boolean) {
                    bridgeAdded = (Boolean) tag;
                } else {
                    bridgeAdded = null;
                }

                // The tag records whether the bridge was already added; a missing or non-Boolean
                // tag counts as not added.
                boolean needsBridge;
                if (bridgeAdded != null) {
                    needsBridge = !bridgeAdded.booleanValue();
                } else {
                    needsBridge = true;
                }

                if (needsBridge) {
                    aWebView.addJavascriptInterface(this, "Android");
                    aWebView.setTag(R.id.adContainer, Boolean.TRUE);
                    // An object added with addJavascriptInterface becomes visible to page script
                    // only after the next load, so the page is reloaded.
                    aWebView.reload();
                }
            } else {
                Context context = adHolder.itemView.getContext();
                // This view serves only this bind; it is not registered with WebViewLoader here.
                ProviderFactory freshWebView = new ProviderFactory(context);
                WebSettings freshSettings = freshWebView.getSettings();
                freshSettings.setJavaScriptEnabled(true);
                freshSettings.setMediaPlaybackRequiresUserGesture(false);
                freshSettings.setDomStorageEnabled(true);
                // Cache mode 1 is LOAD_CACHE_ELSE_NETWORK. A text zoom of 100 keeps the page at
                // its authored size whatever the system font scale.
                freshSettings.setCacheMode(1);
                freshSettings.setTextZoom(100);

                q2_2 noOpCallback = q2_2.a;
                NavigationWebViewClient client = new AdWebViewClient();
                // This client is replaced below for video creatives; non-video pages keep it.
                client.navigationTrap = new PopupAdNavigationTrap(noOpCallback);
                freshWebView.setWebViewClient(client);

                freshWebView.addJavascriptInterface(this, "Android");

                String html;
                if (AdUtils.isVideoCreative(creative)) {
                    String script = AdUtils.readPlayerScript(context);
                    // If the player script is missing or empty, the creative is loaded unchanged.
                    if (script == null) {
                        script = "";
                    }

                    String scriptTag;
                    if (script.length() > 0) {
                        scriptTag = "<script>" + script + "</script>";
                    } else {
                        scriptTag = "";
                    }

                    if (scriptTag.length() > 0) {
                        // Inline the player script and drop the external bundle reference.
                        String withScript = creative.replace("</head>", scriptTag.concat("</head>"));
                        // Removes every script tag whose attributes mention
                        // ad-player.bundled.min.js and whose body is empty, leaving only the
                        // inlined copy. If the creative has no </head>, nothing is inserted above,
                        // but the tag is still removed.
                        html = new Regex("<script\\s+[^>]*ad-player\\.bundled\\.min\\.js[^>]*>\\s*</script>")
                                .replace(withScript, "");
                    } else {
                        html = creative;
                    }
                } else {
                    html = creative;
                }

                // load url
                freshWebView.loadDataWithBaseURL("https://adrop.io",
                        html, "text/html", "UTF-8", null);

                // From here on, the same setup applies to both the cached view and the fresh one.
                aWebView = freshWebView;
            }

            boolean hasVideo = AdUtils.isVideoCreative(creative);
            WebSettings settings = aWebView.getSettings();

            // 'no-video' web content
            if (!hasVideo) {
                // Layer type 1 is software rendering, used only for pages without video.
                aWebView.setLayerType(1, null);
            }

            settings.setJavaScriptEnabled(true);
            aWebView.setVerticalScrollBarEnabled(false);
            aWebView.setHorizontalScrollBarEnabled(false);
            // Mode 2 is OVER_SCROLL_NEVER, so the page shows no overscroll effect.
            aWebView.setOverScrollMode(2);

            if (hasVideo) {
                // 'video' web content
                r2 videoCallback = new r2(this, ad);
                NavigationWebViewClient videoClient = new AdWebViewClient();
                videoClient.navigationTrap = new PopupAdNavigationTrap(videoCallback);
                aWebView.setWebViewClient(videoClient);
            } else {
                // 'no-video' web content
                aWebView.setOnTouchListener(new TouchDispatcher(4));
                aWebView.setOnClickListener(new SleepListViewModel(1, this, ad));
            }

            // Removes whatever view this reused holder showed before, so the container keeps a
            // single child; -1 is MATCH_PARENT, filling it in both directions.
            container.removeAllViews();
            container.addView(aWebView, new FrameLayout.LayoutParams(-1, -1));
            bound = Unit.INSTANCE;
        }

        if (bound == null) {
            // Color -1 is opaque white, shown when no cached WebView exists for the ad.
            container.setBackgroundColor(-1);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Detaching the WebView leaves it with a null parent, which lets the next bind reuse the
        // cached instance instead of building a new one.
        WebView view = findWebView(((AdViewHolder) holder).container);
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView found in child order, or null when the tree holds none.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView)view;
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)view;
                int childCount = group.getChildCount();

                for(int index = 0; index < childCount; ++index) {
                    WebView found = findWebView(group.getChildAt(index));
                    if (found != null) {
                        return found;
                    }
                }
            }

            return null;
        }
    }

    @JavascriptInterface
    public final void reloadCreative() {
    }

    /**
     * Bridge methods are called from page script on a background thread, not the UI thread, so the
     * callbacks run there too.
     */
    @JavascriptInterface
    public final void play() { this.callbackTwo.invoke(Boolean.TRUE); }

    @JavascriptInterface
    public final void pause() {
        this.callbackTwo.invoke(Boolean.FALSE);
    }

    @JavascriptInterface
    public final void start() {
        Function0 action = this.callbackThree;
        if (action != null) {
            action.invoke();
        }
    }

    @JavascriptInterface
    public final void end() {
        Function0 action = this.callbackFour;
        if (action != null) {
            action.invoke();
        }
    }
}
