// Stand-in for the channel chat plugin's ChatInputType (com.dordavel.channel.plugin.android.enumerate.ChatInputType), which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum ChatInputType {
    NORMAL, DISABLE, MARKETING_SUPPORT
}
