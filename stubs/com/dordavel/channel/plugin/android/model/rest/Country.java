// Stand-in for the channel chat plugin's country calling code (com.dordavel.channel.plugin.android.model.rest.Country), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

public class Country {
    private final String name;
    private final String code;

    public Country(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
