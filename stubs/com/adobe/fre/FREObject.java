// Stand-in for Adobe AIR's native-extension value (com.adobe.fre.FREObject). The host, an AIR runtime, is not
// part of this app: IGAW's AIR bridge compiles against it and is not run.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    public FREObject(Object value) {
        this.value = value;
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        if (!(value instanceof String)) {
            throw new FRETypeMismatchException();
        }
        return (String) value;
    }
}
