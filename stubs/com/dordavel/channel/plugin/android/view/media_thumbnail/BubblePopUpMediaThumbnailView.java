// Stand-in for the channel chat plugin's bubble popup media, which the tree lacks (the bubble push layout shows a
// concrete AbsPopUpMediaThumbnailView): an image or link preview.
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.util.AttributeSet;

public class BubblePopUpMediaThumbnailView extends AbsPopUpMediaThumbnailView {
    public BubblePopUpMediaThumbnailView(Context context) {
        super(context);
    }

    public BubblePopUpMediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
