// Stand-in for the dorretec/mz banner SDK's banner image cache (com.adsdk.android.image.ImageCache), which the tree lacks: the close button's image once fetched.
package com.adsdk.android.image;

import android.graphics.Bitmap;

public class ImageCache {
    public volatile Bitmap bitmap;
}
