/*
 * Supplies WebViewLoader's shared blankBitmap as the default poster for web videos.
 */
package ad.banner;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

public final class VideoPosterChromeClient extends WebChromeClient {
    @Override
    public final Bitmap getDefaultVideoPoster() {
        return (Bitmap) WebViewLoader.blankBitmap.getValue();
    }
}
