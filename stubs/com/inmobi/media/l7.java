// Stand-in for an InMobi item (optimizer name com.inmobi.media.l7) that the merged click listener
// app/callbacks/SleepListViewModel (kind 0) hands to L7_2; InMobi ads are not rebuilt.
package com.inmobi.media;

public final class l7 {
}
