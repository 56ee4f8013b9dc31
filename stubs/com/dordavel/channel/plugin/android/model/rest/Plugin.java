// Stand-in for the channel chat plugin's plugin settings (com.dordavel.channel.plugin.android.model.rest.Plugin), which the tree lacks: its id,
// colours and welcome text.
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Color;

public class Plugin {
    private String id;
    private int backgroundColor = Color.WHITE;
    private int textColor = Color.BLACK;
    private I18n welcomeI18n;

    public Plugin(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public I18n getWelcomeI18n() {
        return welcomeI18n;
    }

    public Plugin setColors(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        return this;
    }

    public Plugin setWelcomeI18n(I18n welcomeI18n) {
        this.welcomeI18n = welcomeI18n;
        return this;
    }
}
