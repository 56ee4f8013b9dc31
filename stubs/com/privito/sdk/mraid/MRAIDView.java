// Stand-in for the privito SDK's MRAID ad view (com.privito.sdk.mraid.MRAIDView), which the tree lacks: only
// its Size, which MRAIDWebView reports to the ad's script.
package com.privito.sdk.mraid;

public class MRAIDView {
    public static class Size {
        public int width;
        public int height;
    }
}
