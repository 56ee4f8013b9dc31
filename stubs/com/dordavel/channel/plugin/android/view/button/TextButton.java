// Stand-in for the channel chat plugin's text button (com.dordavel.channel.plugin.android.view.button.TextButton), which the tree lacks.
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextButton extends AppCompatTextView implements ThemeEffectiveView {
    public TextButton(Context context) {
        super(context);
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onThemeChange(int backColor, int textColor) {
        setTextColor(textColor);
    }
}
