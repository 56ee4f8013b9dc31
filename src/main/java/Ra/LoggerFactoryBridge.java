/*
 * Fetches SLF4J's bound service provider by calling LoggerFactory's own getProvider reflectively.
 * It returns null instead of throwing when the method is missing, inaccessible or fails.
 */
package Ra;

import java.lang.reflect.Method;

import org.slf4j.LoggerFactory;
import org.slf4j.spi.SLF4JServiceProvider;

/**
 * SLF4J's LoggerFactory.getProvider for callers outside SLF4J: `getProvider` is the bound service
 * provider (binding it on first use). SLF4J keeps that method to its own package, so it is reached
 * by reflection; a failure reads as no provider.
 */
public final class LoggerFactoryBridge {
    private LoggerFactoryBridge() {
    }

    public static SLF4JServiceProvider getProvider() {
        try {
            Method getProvider = LoggerFactory.class.getDeclaredMethod("getProvider");
            // setAccessible must come first, or a non-public method throws IllegalAccessException;
            // invoke is given null as its receiver because getProvider is static.
            getProvider.setAccessible(true);
            return (SLF4JServiceProvider) getProvider.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
