// Stand-in for the privito SDK's visible row range (com.privito.sdk.nativead.recyclerview.VisibleRange), which the tree lacks: first row and the
// row after the last.
package com.privito.sdk.nativead.recyclerview;

public class VisibleRange {
    public final int start;
    public final int end;

    public VisibleRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VisibleRange && ((VisibleRange) o).start == start && ((VisibleRange) o).end == end;
    }

    @Override
    public int hashCode() {
        return 31 * start + end;
    }
}
