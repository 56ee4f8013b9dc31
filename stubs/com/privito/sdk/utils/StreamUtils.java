// Stand-in for the privito SDK's stream helper (com.privito.sdk.utils.StreamUtils), which the tree lacks.
package com.privito.sdk.utils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    private StreamUtils() {}

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
