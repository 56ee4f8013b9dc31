// Stand-in for the channel chat plugin's new-chat button (com.dordavel.channel.plugin.android.view.button.ChatStartButton), which the tree lacks.
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ChatStartButton extends AppCompatButton {
    public ChatStartButton(Context context) {
        super(context);
    }

    public ChatStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
