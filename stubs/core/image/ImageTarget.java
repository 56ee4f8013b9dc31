// Stand-in for the fennera ad SDK's image target (core.image.ImageTarget), which the tree lacks; see com.imaging.ImageLoader.
package core.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.imaging.ImageLoader;

public interface ImageTarget {
    void onLoaded(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom);

    void onFailed(Exception e, Drawable errorDrawable);

    void onPrepare(Drawable placeHolderDrawable);
}
