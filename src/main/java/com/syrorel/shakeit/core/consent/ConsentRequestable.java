package com.syrorel.shakeit.core.consent;

/**
 * Receives the privacy options form's outcome: the form error as a String, or null.
 */
public interface ConsentRequestable {
    void onResult(String consentStatus);
}
