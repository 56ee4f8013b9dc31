// Stand-in for the privito SDK's native ad asset model (com.privito.sdk.nativead.model.Image), which the tree lacks.
package com.privito.sdk.nativead.model;

public interface Image {
    String getUrl();

    android.graphics.drawable.Drawable getDrawable();

    int getWidth();

    int getHeight();
}
