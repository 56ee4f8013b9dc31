/*
 * Callback that receives one consent status string through onResult.
 */
package com.syrorel.shakeit.core.consent;

public interface ConsentCallback {
    void onResult(String consentStatus);
}
