// Stand-in for the channel chat plugin's profile field schema (com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema), which the tree lacks:
// the field's key, its type ("string", "number", "boolean", "date") and its name.
package com.dordavel.channel.plugin.android.model.rest;

public class ProfileBotSchema {
    private final String key;
    private final String type;
    private final I18n nameI18n;

    public ProfileBotSchema(String key, String type, I18n nameI18n) {
        this.key = key;
        this.type = type;
        this.nameI18n = nameI18n;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public I18n getNameI18n() {
        return nameI18n;
    }
}
