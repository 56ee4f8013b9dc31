// Stand-in for the channel chat plugin's support bot entry (com.dordavel.channel.plugin.android.model.rest.SupportBotEntry), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

public class SupportBotEntry {
    private final String id;

    public SupportBotEntry(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
