/*
 * Exposes a zero-valued int constant that is set in a static block.
 */
package app.platform;

import java.io.File;

public abstract class PathConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        char separatorChar = File.separatorChar;
    }
}
