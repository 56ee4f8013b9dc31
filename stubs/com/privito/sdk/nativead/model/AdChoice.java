// Stand-in for the privito SDK's native ad asset model (com.privito.sdk.nativead.model.AdChoice), which the tree lacks.
package com.privito.sdk.nativead.model;

public interface AdChoice {
    Image getIcon();

    String getIconCaption();

    String getClickUrl();
}
