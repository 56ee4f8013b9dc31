/*
 * Forwards a WebView and a script string, optionally with message names and a handler, straight to
 * the matching G1.f_2 static method.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import java.util.Set;

public class i_2 {
    public void a(WebView webView, String jsScript) {
        G1.f_2.f(webView, jsScript);
    }

    public void a(WebView webView, String jsScript, Set<String> jsMessageNamesToIgnore, G1.e_2 jsMessageHandler) {
        G1.f_2.a(webView, jsScript, jsMessageNamesToIgnore, jsMessageHandler);
    }
}
