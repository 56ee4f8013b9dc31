// Stand-in for the privito SDK's ad load error (com.privito.sdk.network.AdLoadException), which the tree lacks.
package com.privito.sdk.network;

import java.io.IOException;

public class AdLoadException extends IOException {
    public AdLoadException(String message) {
        super(message);
    }
}
