package com.syrorel.shakeit.core.consent;

/**
 * What the user has consented to: the latest snapshot of every consent category, and whether one
 * category is granted now.
 */
public interface ConsentDependent {
    boolean isGranted(ConsentCategory category);

    kotlinx.coroutines.flow.Flow<ConsentSnapshot> getConsentState();
}
