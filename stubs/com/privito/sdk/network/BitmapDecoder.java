// Stand-in for the privito SDK's image decoder (com.privito.sdk.network.BitmapDecoder), which the tree lacks.
package com.privito.sdk.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

final class BitmapDecoder {
    private BitmapDecoder() {}

    static Bitmap decode(InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }
}
