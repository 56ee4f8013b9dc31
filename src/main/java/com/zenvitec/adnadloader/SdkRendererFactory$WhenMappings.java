/*
 * Maps each AdnNetwork ordinal to a switch case number: ADFIT_NATIVE to 1, OUTBRAIN to 2, and any
 * other network to 0.
 */
package com.zenvitec.adnadloader;

public final class SdkRendererFactory$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AdnAdLoadData.AdnNetwork.values().length];
        mapping[AdnAdLoadData.AdnNetwork.ADFIT_NATIVE.ordinal()] = 1;
        mapping[AdnAdLoadData.AdnNetwork.OUTBRAIN.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
