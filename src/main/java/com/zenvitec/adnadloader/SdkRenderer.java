/*
 * Contract for drawing a loaded ad into bound views and releasing it.
 */
package com.zenvitec.adnadloader;

public interface SdkRenderer {
    void render(AdnViewBinder binder);

    void destroy();
}
