/*
 * Holds one process-wide Injection that lazily creates two separate FeedObjectsHolder instances,
 * one for the general feed and one for cps, so every view model from the factory shares the same
 * caches. The privacy use case is read from the BuzzAdBenefit component on each call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

public class Injection {
    public static Injection instance;

    public FeedObjectsHolder feedObjectsHolder;
    public FeedObjectsHolder cpsFeedObjectsHolder;

    /**
     * Created on first request and reused afterwards; keep this distinct from the cps holder so
     * the two feeds do not overwrite each other's unit entries.
     */
    public static FeedObjectsHolder getFeedObjectsHolder() {
        Injection injection = getInstance();
        if (injection.feedObjectsHolder == null) {
            injection.feedObjectsHolder = new FeedObjectsHolder();
        }
        return injection.feedObjectsHolder;
    }

    public static FeedObjectsHolder getCpsFeedObjectsHolder() {
        Injection injection = getInstance();
        if (injection.cpsFeedObjectsHolder == null) {
            injection.cpsFeedObjectsHolder = new FeedObjectsHolder();
        }
        return injection.cpsFeedObjectsHolder;
    }

    public static PrivacyPolicyUseCase getPrivacyPolicyUseCase() {
        return BuzzAdBenefit.getInstance().getBenefitComponent().privacyPolicyUseCase();
    }

    public static Injection getInstance() {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (Injection.class) {
            if (instance == null) {
                instance = new Injection();
            }
        }
        return instance;
    }

}
