// Stand-in for the IGAW SSP cocos2d-x plugin's entry class (com.igaworks.ssp.plugin.cocos2dx.IgawSSPCocos2dx),
// which the tree lacks: the game's activity that the bridges post to. The bridge's host, a cocos2d-x game, is
// not part of this app; the bridges compile and are not run.
package com.igaworks.ssp.plugin.cocos2dx;

import android.app.Activity;

public class IgawSSPCocos2dx {
    public static Activity currentActivity;
}
