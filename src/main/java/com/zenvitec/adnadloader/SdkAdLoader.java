/*
 * Contract for loading an ad asynchronously, yielding a renderer through a Single.
 */
package com.zenvitec.adnadloader;

import io.reactivex.Single;

public interface SdkAdLoader {
    Single<SdkRenderer> createRenderer();
}
