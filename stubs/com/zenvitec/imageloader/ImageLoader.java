// Stand-in for the BuzzAd SDK's image loader (com.zenvitec.imageloader.ImageLoader), which the tree
// does not hold: the handle the SDK passes to the ad networks' renderers.
package com.zenvitec.imageloader;

public class ImageLoader {
    public enum Priority {
        LOW,
        MEDIUM,
        HIGH
    }
}
