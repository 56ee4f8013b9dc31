// Stand-in for the channel chat plugin's message text (com.dordavel.channel.plugin.android.view.layout.message.TextMessageView), which the tree lacks:
// it shows a message's text blocks one a line.
package com.dordavel.channel.plugin.android.view.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.model.rest.Block;

import java.util.List;

public class TextMessageView extends AppCompatTextView {
    public TextMessageView(Context context) {
        super(context);
    }

    public TextMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlocks(List<Block> blocks) {
        StringBuilder text = new StringBuilder();
        for (Block block : blocks) {
            if (block.getValue() != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(block.getValue());
            }
        }
        setText(text);
    }
}
