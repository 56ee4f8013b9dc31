// Stand-in for the channel chat plugin's linked messenger app (com.dordavel.channel.plugin.android.model.rest.AppMessenger), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

public class AppMessenger {
    private final String name;
    private final String uri;

    public AppMessenger(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }
}
