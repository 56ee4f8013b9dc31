// Stand-in for the privito SDK's ad answer status (com.privito.sdk.mediation.ResponseStatus), which the tree lacks.
package com.privito.sdk.mediation;

public enum ResponseStatus {
    SUCCESS, NO_FILL, ERROR
}
