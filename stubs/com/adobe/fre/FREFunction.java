// Stand-in for Adobe AIR's native-extension function (com.adobe.fre.FREFunction). The host, an AIR runtime, is
// not part of this app: IGAW's AIR bridge compiles against it and is not run.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
