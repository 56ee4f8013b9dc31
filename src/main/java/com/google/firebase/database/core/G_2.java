/*
 * Records the last web view client handed to it, and keeps alongside it the selector given at
 * construction.
 */
package com.google.firebase.database.core;

import android.webkit.WebViewClient;

import ad.banner.WebViewClientHolder;

/**
 * The optimizer's merged class under the name the Adrop web views use: selector 18 is an ad web
 * view's controller, which keeps the client last set on the view.
 */
public final class G_2 implements WebViewClientHolder {
    public final int selector;
    public WebViewClient client;

    public G_2(int selector) {
        this.selector = selector;
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        // Each call replaces the previous client, and a null client is stored as given.
        this.client = client;
    }
}
