// Stand-in for the privito SDK's user gender (com.privito.sdk.mediation.Gender), which the tree lacks.
package com.privito.sdk.mediation;

public enum Gender {
    MALE,
    FEMALE,
    OTHER
}
