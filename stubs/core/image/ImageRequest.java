// Stand-in for the fennera ad SDK's image request (core.image.ImageRequest), which the tree lacks; see com.imaging.ImageLoader. Its options, as the
// SDK's callers set them: prepare() centres and crops the image in its view, adjust() fits it to the view, refine()
// scales smoothly, transform() applies a transformation, forceRetry fetches once more after a failure.
package core.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.imaging.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageRequest {
    public boolean forceRetry;
    final ImageLoader loader;
    final String url;
    final int resourceId;
    boolean centerCrop;
    boolean fit;
    boolean smooth;
    final List<ImageLoader.Transformation> transformations = new ArrayList<>();

    public ImageRequest(ImageLoader loader, String url, int resourceId) {
        this.loader = loader;
        this.url = url;
        this.resourceId = resourceId;
    }

    public String getUrl() {
        return url;
    }

    public int getResourceId() {
        return resourceId;
    }

    public List<ImageLoader.Transformation> getTransformations() {
        return transformations;
    }

    public ImageRequest prepare() {
        centerCrop = true;
        return this;
    }

    public ImageRequest adjust() {
        fit = true;
        return this;
    }

    public ImageRequest refine() {
        smooth = true;
        return this;
    }

    public ImageRequest transform(ImageLoader.Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public void into(ImageView view) {
        intoWithCallback(view, null);
    }

    public void intoWithCallback(final ImageView view, final ImageCallback callback) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (fit) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        loader.fetch(this, new ImageTarget() {
            @Override
            public void onLoaded(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
                view.setImageBitmap(bitmap);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onPrepare(android.graphics.drawable.Drawable placeHolderDrawable) {
            }
        });
    }

    public void intoTarget(ImageTarget target) {
        loader.fetch(this, target);
    }
}
