// Stand-in for the channel chat plugin's language (com.dordavel.channel.plugin.android.CHLocale), which the tree
// lacks; toString gives the key of its name in the plugin's texts.
package com.dordavel.channel.plugin.android;

public enum CHLocale {
    KOREAN("ko"),
    ENGLISH("en"),
    JAPANESE("ja");

    private final String code;

    CHLocale(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ch.language." + code;
    }
}
