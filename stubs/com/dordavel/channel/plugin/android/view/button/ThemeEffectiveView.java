// Stand-in for the channel chat plugin's themed view contract (com.dordavel.channel.plugin.android.view.button.ThemeEffectiveView), which the tree lacks.
package com.dordavel.channel.plugin.android.view.button;

public interface ThemeEffectiveView {
    void onThemeChange(int backColor, int textColor);
}
