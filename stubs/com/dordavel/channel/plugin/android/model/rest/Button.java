// Stand-in for the channel chat plugin's message link button (com.dordavel.channel.plugin.android.model.rest.Button), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

public class Button {
    private final String title;
    private final String url;
    private final String theme;

    public Button(String title, String url, String theme) {
        this.title = title;
        this.url = url;
        this.theme = theme;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTheme() {
        return theme;
    }
}
