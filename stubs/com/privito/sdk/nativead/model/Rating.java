// Stand-in for the privito SDK's native ad asset model (com.privito.sdk.nativead.model.Rating), which the tree lacks.
package com.privito.sdk.nativead.model;

public interface Rating {
    double getScale();

    double getValue();
}
