// Stand-in for the privito SDK's visibility rule (com.privito.sdk.mediation.VisibilityOptions), which the tree lacks: the share of a view, in
// percent, that must be on screen.
package com.privito.sdk.mediation;

public class VisibilityOptions {
    public final int minVisiblePercent;

    public VisibilityOptions(int minVisiblePercent) {
        this.minVisiblePercent = minVisiblePercent;
    }
}
