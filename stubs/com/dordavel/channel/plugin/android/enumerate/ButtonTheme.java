// Stand-in for the channel chat plugin's link-button theme (com.dordavel.channel.plugin.android.enumerate.ButtonTheme),
// which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum ButtonTheme {
    LIGHT, DARK, BLUE, GREEN, ORANGE, RED, PURPLE;

    public static ButtonTheme fromString(String theme) {
        for (ButtonTheme value : values()) {
            if (value.name().equalsIgnoreCase(theme)) {
                return value;
            }
        }
        return LIGHT;
    }
}
