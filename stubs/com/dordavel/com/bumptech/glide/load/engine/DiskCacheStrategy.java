// Stand-in for Glide 3's DiskCacheStrategy (com.bumptech.glide.load.engine.DiskCacheStrategy), as the channel chat
// plugin carries Glide repackaged; see Glide.
package com.dordavel.com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL, NONE, SOURCE, RESULT
}
