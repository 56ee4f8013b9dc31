package com.iab.omid.library.cjnet.adsession;

/**
 * The type of error that has occurred.
 */
public enum ErrorType {

    /** A generic error. */
    GENERIC("generic"),

    /** A video error. */
    VIDEO("video");

    public final String errorType;

    ErrorType(String errorType) {
        this.errorType = errorType;
    }

    /**
     * Returns the lowercase string, e.g. "video", not the constant name.
     */
    @Override
    public String toString() {
        return errorType;
    }
}
