// Stand-in for the fennera ad SDK's image load callback (core.image.ImageCallback), which the tree lacks; see com.imaging.ImageLoader.
package core.image;

public interface ImageCallback {
    void onSuccess();

    void onError(Throwable e);
}
