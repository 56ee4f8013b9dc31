// Stand-in for the privito SDK's configuration error (com.privito.sdk.mediation.InvalidConfigurationException),
// which the tree lacks.
package com.privito.sdk.mediation;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
