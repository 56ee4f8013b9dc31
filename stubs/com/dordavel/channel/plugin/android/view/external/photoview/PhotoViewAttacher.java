// Stand-in for the channel chat plugin's photo viewer's tap callback (com.dordavel.channel.plugin.android.view.external.photoview.PhotoViewAttacher),
// which the tree lacks.
package com.dordavel.channel.plugin.android.view.external.photoview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
