/*
 * Compact bubble variant of the push popup. Its text limit is 1 line when the primary file exists
 * but is not previewable and 2 lines otherwise, with or without attachments. Sizing the media
 * hides the avatar and clamps the media aspect ratio between square and 16:9. After the base show,
 * it adds a file row when the primary file is not previewable or the message has no text blocks.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.annimon.stream.Optional;

import java.util.Locale;

public class BubblePushView extends BasePushView {

    public BubblePushView(Context context) {
        super(context);
    }

    public BubblePushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubblePushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ch_plugin_view_push_bubble;
    }

    @Override
    public int getDefaultTextMaxLine() {
        // E.g. a message whose primary file is a non-previewable document gives 1; a previewable
        // image, no file or no item gives 2.
        return Optional.ofNullable(item)
            .map(Message::getPrimaryFile)
            .filter(file -> !file.isPreviewable())
            .map(file -> 1)
            .orElse(2);
    }

    @Override
    public int getAttachmentTextMaxLine() {
        return getDefaultTextMaxLine();
    }

    @Override
    public void setMediaSize(Previewable previewable) {
        // The avatar is hidden whenever media is sized, which happens for previewable files and
        // for web pages with a preview URL.
        avatarPopup.setVisibility(GONE);

        // A zero height is skipped, leaving the layout's existing ratio.
        if(previewable.getHeight() != 0) {
            float ratio = previewable.getWidth() / previewable.getHeight().floatValue();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPopUpMedia.getLayoutParams();
            // Ratios below 1 become square and above 16:9 are capped, e.g. 600x800 gives "1:1",
            // 3000x1000 (3.0) gives "16:9", and 800x600 (1.33) keeps "800:600"; Locale.ENGLISH
            // keeps the digits ASCII for the ratio parser.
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
    public void show(Message message) {
        super.show(message);

        File file = message.getPrimaryFile();
        // A previewable file with no text blocks also gets a file row, shown alongside its media
        // preview.
        if(file != null && (!file.isPreviewable() || !message.hasBlocks())) {
            viewFileRow.setVisibility(View.VISIBLE);
            viewFileRow.setFile(file, message.getFiles().size());
        }
    }

}
