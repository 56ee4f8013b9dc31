/*
 * Full-screen variant of the push popup with fixed text limits of 8 lines, or 4 with an
 * attachment. Media sizing clamps the aspect ratio between square and 16:9 like the bubble variant
 * but leaves the avatar visible. It sends a marketing view event on each show and a marketing
 * click event when the full-screen media thumbnail reports a click. show adds a file row only when
 * the primary file is not previewable.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.view.media_thumbnail.FullScreenPopUpMediaThumbnailView;

import java.util.Locale;

public class FullScreenPushView extends BasePushView {

    public FullScreenPushView(Context context) {
        super(context);
    }

    public FullScreenPushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ch_plugin_view_push_full_screen;
    }

    @Override
    public int getDefaultTextMaxLine() {
        return 8;
    }

    @Override
    public int getAttachmentTextMaxLine() {
        return 4;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ((FullScreenPopUpMediaThumbnailView) viewPopUpMedia).setOnFullScreenPopUpClickListener(() -> {
            // item is null once the popup is reset, so a click after hiding sends nothing.
            if(item != null) {
                MarketingAction.sendClickEvent(item.getMarketing(), null);
            }
        });
    }

    @Override
    public void setMediaSize(Previewable previewable) {
        // Zero height is skipped to avoid dividing by zero; e.g. 1920x1080 gives exactly 16/9,
        // which is not above the cap, so the ratio is "1920:1080".
        if(previewable.getHeight() != 0) {
            float ratio = previewable.getWidth() / previewable.getHeight().floatValue();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPopUpMedia.getLayoutParams();
            if(ratio < 1) {
                layoutParams.dimensionRatio = "1:1";
            } else if(ratio > (16.f / 9.f)) {
                layoutParams.dimensionRatio = "16:9";
            } else {
                layoutParams.dimensionRatio = String.format(Locale.ENGLISH, "%d:%d", previewable.getWidth(), previewable.getHeight());
            }
        }
    }

    @Override
    public void resetView() {
        super.resetView();
    }

    @Override
    public void show(Message message) {
        super.show(message);

        // Sent after the base show has bound the content, once for each call to show.
        MarketingAction.sendViewEvent(message.getMarketing());

        File file = message.getPrimaryFile();
        // Previewable files appear as media instead, so only other files get the row, which also
        // receives the total file count.
        if(file != null && !file.isPreviewable()) {
            viewFileRow.setVisibility(View.VISIBLE);
            viewFileRow.setFile(file, message.getFiles().size());
        }
    }
}
