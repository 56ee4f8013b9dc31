// Stand-in for the BuzzAd SDK's API error (com.zenvitec.buzzad.benefit.core.network.ApiException),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.core.network;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
