// Stand-in for the channel chat plugin's message text block, which the tree lacks (Message.getBlocks): one block's type and text.
package com.dordavel.channel.plugin.android.model.rest;

public class Block {
    private final String type;
    private final String value;

    public Block(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
