// Stand-in for Adobe AIR's native-extension error com.adobe.fre.FREInvalidObjectException. The host, an AIR runtime, is not part of
// this app: IGAW's AIR bridge compiles against it and is not run.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
