package com.iab.omid.library.cjnet.adsession;

/**
 * The type of the {@link AdSession}'s context.
 */
public enum AdSessionContextType {

    /** HTML type. */
    HTML("html"),

    /** Native type. */
    NATIVE("native"),

    /** Javascript type. */
    JAVASCRIPT("javascript");

    public final String typeString;

    AdSessionContextType(String typeString) {
        this.typeString = typeString;
    }

    /**
     * Returns the lowercase type string, e.g. "native", not the constant name "NATIVE".
     */
    @Override
    public String toString() {
        return typeString;
    }
}
