// Stand-in for the IGAW SSP SDK's banner sizes (com.igaworks.ssp.AdSize), which the tree lacks.
package com.igaworks.ssp;

public enum AdSize {
    BANNER_320x50(0),
    BANNER_300x250(1);

    private final int value;

    AdSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
