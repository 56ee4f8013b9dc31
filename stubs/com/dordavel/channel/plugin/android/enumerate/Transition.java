// Stand-in for the channel chat plugin's Transition (com.dordavel.channel.plugin.android.enumerate.Transition), which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum Transition {
    NONE, SLIDE_FROM_RIGHT, SLIDE_FROM_BOTTOM
}
