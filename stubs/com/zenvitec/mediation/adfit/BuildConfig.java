// Stand-in for the BuzzAd SDK's adfit mediation module's build constants (com.zenvitec.mediation.adfit.BuildConfig),
// which the tree does not hold: its presence tells the ad-network loader that the module is built in.
package com.zenvitec.mediation.adfit;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.adfit";
}
