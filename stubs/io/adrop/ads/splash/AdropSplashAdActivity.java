// Stand-in for the Adrop SDK's splash-ad screen (io.adrop.ads.splash.AdropSplashAdActivity), which the
// tree names but does not hold: only the members that ad/banner/SplashLayoutTask calls. Nothing in the
// build starts it.
package io.adrop.ads.splash;

import android.app.Activity;
import android.widget.ImageView;

public class AdropSplashAdActivity extends Activity {
    /** The splash ad's image. */
    public ImageView imageView;

    /** Leaves the splash for the app's next screen. */
    public void navigateNext() {
        finish();
    }
}
