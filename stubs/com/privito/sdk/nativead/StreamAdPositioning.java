// Stand-in for the privito SDK's in-feed ad positions (com.privito.sdk.nativead.StreamAdPositioning), which the tree lacks: the fixed positions
// and the repeat interval after the last one (0: none).
package com.privito.sdk.nativead;

import java.util.ArrayList;
import java.util.List;

public class StreamAdPositioning {
    public final List<Integer> fixedPositions = new ArrayList<>();
    public int repeatInterval;
}
