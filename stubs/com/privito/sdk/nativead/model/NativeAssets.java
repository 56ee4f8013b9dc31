// Stand-in for the privito SDK's native ad asset model (com.privito.sdk.nativead.model.NativeAssets), which the tree lacks.
package com.privito.sdk.nativead.model;

public interface NativeAssets {
    String getTitle();

    String getText();

    String getCallToAction();

    Rating getRating();

    AdChoice getAdChoice();

    Image getImage();

    Image getIcon();

    ClickUrl getClickUrl();

    VastTag getVastTag();
}
