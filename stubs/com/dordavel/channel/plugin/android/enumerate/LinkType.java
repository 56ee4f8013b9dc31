// Stand-in for the channel chat plugin's LinkType (com.dordavel.channel.plugin.android.enumerate.LinkType), which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum LinkType {
    URL, EMAIL, PHONE
}
