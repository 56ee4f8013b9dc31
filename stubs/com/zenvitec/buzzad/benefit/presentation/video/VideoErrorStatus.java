// Stand-in for the BuzzAd SDK's video error kinds (com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.video;

public enum VideoErrorStatus {
    UNKNOWN,
    NETWORK_RECOVERABLE,
    NETWORK_UNRECOVERABLE,
    UNPLAYABLE_OR_EXPIRED
}
