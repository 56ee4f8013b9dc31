// Stand-in for the dorretec/mz banner SDK's link listener (com.adsdk.android.listener.AdLinkListener), which the tree lacks: in link-listener mode the app
// opens the ad's link itself.
package com.adsdk.android.listener;

public interface AdLinkListener {
    void onLinkClick(String param, String url);
}
