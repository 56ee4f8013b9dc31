// Stand-in for the privito SDK's visibility check (com.privito.sdk.mediation.VisibilityChecker), which the tree lacks.
package com.privito.sdk.mediation;

import android.view.View;

public interface VisibilityChecker {
    boolean isVisible(View view, int minVisiblePercent);
}
