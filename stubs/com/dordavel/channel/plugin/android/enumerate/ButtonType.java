// Stand-in for the channel chat plugin's ButtonType (com.dordavel.channel.plugin.android.enumerate.ButtonType), which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum ButtonType {
    OK, CANCEL
}
