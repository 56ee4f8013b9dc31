/*
 * Runs once on class load. It calls i_2.a, creates debugConfig as a G_2, and reads the
 * java.io.tmpdir and os.name properties. The OS name and "Windows" are passed to B_2.E only when
 * os.name is present.
 */
package app.platform;

import com.google.firebase.database.core.G_2;

import java.io.File;

import kotlin.i_2;
import kotlin.text.B_2;

public abstract class PlatformSetup {
    public static final G_2 debugConfig;

    static {
        i_2.a(new io.ktor.util.debug.a_2(22));
        debugConfig = new G_2(26);
        String property = System.getProperty("java.io.tmpdir");
        int defaultValue = PathConstants.defaultValue;
        new File(property);
        String osName = System.getProperty("os.name");
        if (osName != null) {
            B_2.E(osName, "Windows", false);
        }
    }
}
