// Stand-in for the channel chat plugin's settings row kind (com.dordavel.channel.plugin.android.activity.settings.enumerate.OptionType), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.settings.enumerate;

public enum OptionType {
    NONE, LANGUAGE, PROFILE
}
