// Stand-in for the channel chat plugin's photo viewer (com.dordavel.channel.plugin.android.view.external.photoview.PhotoView), which the tree lacks: an
// image that tells taps on the photo, as fractions of its size, and taps beside it.
package com.dordavel.channel.plugin.android.view.external.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher.OnPhotoTapListener listener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            Drawable drawable = getDrawable();
            RectF rect = new RectF();
            if (drawable != null) {
                rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                getImageMatrix().mapRect(rect);
            }
            if (rect.contains(event.getX(), event.getY())) {
                listener.onPhotoTap(this, (event.getX() - rect.left) / rect.width(), (event.getY() - rect.top) / rect.height());
            } else {
                listener.onOutsidePhotoTap();
            }
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
