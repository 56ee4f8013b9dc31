// Stand-in for AppLovin MAX (com.applovin.mediation.MaxError): why a MAX ad failed.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
