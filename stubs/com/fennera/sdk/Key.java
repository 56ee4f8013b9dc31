// Stand-in for the fennera ad SDK's constants (com.fennera.sdk.Key), which the tree lacks: the popup kinds and the click events they report.
package com.fennera.sdk;

public final class Key {
    private Key() {}

    public enum ENDING_TYPE {
        NORMAL, FULL, SHORTCUT
    }

    public enum ENDING_KEYCODE {
        ADCLICK, CLOSE, CANCEL, BACKKEY_CLOSE
    }

    public enum INTERSTITIAL_TYPE {
        NORMAL, SMALL, FULL, SHORTCUT, MEDIATION_NORMAL, MEDIATION_ADFIT_SMALL
    }

    public enum INTERSTITIAL_KEYCODE {
        ADCLICK, CLOSE
    }
}
