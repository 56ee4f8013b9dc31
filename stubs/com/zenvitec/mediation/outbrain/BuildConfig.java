// Stand-in for the BuzzAd SDK's outbrain mediation module's build constants (com.zenvitec.mediation.outbrain.BuildConfig),
// which the tree does not hold: its presence tells the ad-network loader that the module is built in.
package com.zenvitec.mediation.outbrain;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.outbrain";
}
