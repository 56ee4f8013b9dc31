// Stand-in for the channel chat plugin's translated text (com.dordavel.channel.plugin.android.model.rest.I18n), which the tree lacks: get gives the
// text in the plugin's current language, else the first one.
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.CHLocale;
import com.dordavel.channel.plugin.android.store.SettingsStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class I18n {
    private final Map<String, String> texts = new LinkedHashMap<>();

    public I18n put(String language, String text) {
        texts.put(language, text);
        return this;
    }

    public String get() {
        CHLocale locale = SettingsStore.get().locale.get();
        String text = locale == null ? null : texts.get(locale.getCode());
        if (text == null && !texts.isEmpty()) {
            text = texts.values().iterator().next();
        }
        return text;
    }
}
