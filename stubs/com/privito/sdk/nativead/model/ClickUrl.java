// Stand-in for the privito SDK's native ad asset model (com.privito.sdk.nativead.model.ClickUrl), which the tree lacks.
package com.privito.sdk.nativead.model;

public interface ClickUrl {
    String getDestinationUrl();

    String getFallbackUrl();
}
