// Stand-in for the privito SDK's tracked view entry (com.privito.sdk.mediation.TrackingInfo), which the tree lacks.
package com.privito.sdk.mediation;

public class TrackingInfo {
    final VisibilityChecker checker;
    final VisibilityOptions options;

    TrackingInfo(VisibilityChecker checker, VisibilityOptions options) {
        this.checker = checker;
        this.options = options;
    }
}
