// Stand-in for the BuzzAd SDK's ad creative (com.zenvitec.buzzad.benefit.core.models.Creative),
// which the tree does not hold: what an ad shows, by type.
package com.zenvitec.buzzad.benefit.core.models;

import java.io.Serializable;

public class Creative implements Serializable {
    public enum Type {
        IMAGE,
        NATIVE,
        VIDEO,
        SDK
    }

    public Type type;

    public Type getType() {
        return type;
    }
}
