// Stand-in for the channel chat plugin's popup link button (com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView), which the tree lacks:
// a button coloured by its theme.
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatButton;

import com.dordavel.channel.plugin.android.enumerate.ButtonTheme;

public class PopupLinkButtonView extends AppCompatButton {
    public PopupLinkButtonView(Context context) {
        super(context);
    }

    public void setPopupTheme(ButtonTheme theme) {
        switch (theme) {
            case DARK:
                setBackgroundColor(Color.DKGRAY);
                setTextColor(Color.WHITE);
                break;
            case BLUE:
                setBackgroundColor(Color.rgb(0x2E, 0x6B, 0xE6));
                setTextColor(Color.WHITE);
                break;
            case GREEN:
                setBackgroundColor(Color.rgb(0x1F, 0x9D, 0x55));
                setTextColor(Color.WHITE);
                break;
            case ORANGE:
                setBackgroundColor(Color.rgb(0xF0, 0x8C, 0x00));
                setTextColor(Color.WHITE);
                break;
            case RED:
                setBackgroundColor(Color.rgb(0xD9, 0x34, 0x34));
                setTextColor(Color.WHITE);
                break;
            case PURPLE:
                setBackgroundColor(Color.rgb(0x7B, 0x4C, 0xD8));
                setTextColor(Color.WHITE);
                break;
            default:
                setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                setTextColor(Color.BLACK);
                break;
        }
    }
}
