// Stand-in for the channel chat plugin's settings row listener (com.dordavel.channel.plugin.android.activity.settings.view.SettingsOptionInteractionListener),
// which the tree lacks.
package com.dordavel.channel.plugin.android.activity.settings.view;

import com.dordavel.channel.plugin.android.activity.settings.enumerate.OptionType;

public interface SettingsOptionInteractionListener {
    void onOptionClick(OptionType optionType, String key, Object value);
}
