// Stand-in for the channel chat plugin's marketing campaign reference, which the tree lacks (Message.getMarketing): its type and id.
package com.dordavel.channel.plugin.android.model.rest;

public class Marketing {
    private final String type;
    private final String id;

    public Marketing(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
