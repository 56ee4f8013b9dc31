// Stand-in for the channel chat plugin's popup media (com.dordavel.channel.plugin.android.view.media_thumbnail.AbsPopUpMediaThumbnailView), which the
// tree lacks: an image, a video or a link preview of a pushed message; a tap goes to the push listener.
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.com.bumptech.glide.Glide;

public abstract class AbsPopUpMediaThumbnailView extends FrameLayout {
    protected final ImageView imageView;
    protected View.OnClickListener pushClickListener;

    public AbsPopUpMediaThumbnailView(Context context) {
        this(context, null);
    }

    public AbsPopUpMediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (pushClickListener != null) {
                pushClickListener.onClick(v);
            }
        });
    }

    public void setOnPushClickListener(View.OnClickListener listener) {
        this.pushClickListener = listener;
    }

    public void setAttachment(String messageId, File file) {
        clear();
        Glide.with(getContext()).load(file.getUrl()).into(imageView);
    }

    public void setWebPage(String messageId, WebPage webPage) {
        clear();
        Glide.with(getContext()).load(webPage.getPreviewUrl()).into(imageView);
    }

    public void clear() {
        Glide.clear(imageView);
        imageView.setImageDrawable(null);
    }
}
