// Stand-in for the channel chat plugin's tinted icon button (com.dordavel.channel.plugin.android.view.button.MaskImageButton), which the tree lacks: an
// image whose shape is the mask drawable, drawn in the theme's text colour.
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

public class MaskImageButton extends AppCompatImageView implements ThemeEffectiveView {
    public MaskImageButton(Context context) {
        super(context);
    }

    public MaskImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(int drawableRes) {
        setImageResource(drawableRes);
    }

    public void setColor(int color) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color));
    }

    @Override
    public void onThemeChange(int backColor, int textColor) {
        setColor(textColor);
    }
}
