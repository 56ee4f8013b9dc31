// Stand-in for the fennera ad SDK's server address parts (com.fennera.sdk.Url), which the tree lacks.
package com.fennera.sdk;

public final class Url {
    public static final String DOMAIN_PROTOCOL = "https://";

    private Url() {}
}
