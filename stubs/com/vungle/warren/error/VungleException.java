// Stand-in for Vungle's error type (com.vungle.warren.error.VungleException); the Vungle SDK is not served on Maven Central.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
