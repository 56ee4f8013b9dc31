/*
 * Continues a consent gather once the user's consent information has been updated, by asking UMP
 * to load the consent form and show it over the given activity when one is required.
 */
package listeners;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.syrorel.shakeit.core.consent.ConsentCallback;
import com.syrorel.shakeit.core.consent.ump.GatherConsentFormListener;
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager;

/**
 * The success half of a screen's consent gathering (the failure half is
 * GatherConsentFailureListener): once the consent information is updated, the consent form is
 * loaded and shown if one is required, and its dismissal finishes the gather through
 * GatherConsentFormListener with the same callback. The kind is kept as the caller passes it (the
 * mission screens pass 3).
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * The consent form is shown over this activity, so it must still be showing when the update
     * succeeds.
     */
    public final Activity activity;
    public final int kind;
    public final UmpConsentManager manager;
    public final ConsentCallback gatherCallback;

    public ConsentUpdateSuccessListener(Activity activity, int kind, UmpConsentManager manager, ConsentCallback gatherCallback) {
        this.activity = activity;
        this.kind = kind;
        this.manager = manager;
        this.gatherCallback = gatherCallback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // UMP calls the GatherConsentFormListener when the form is dismissed, and also at once
        // when no form is required or loading fails. The gather callback is therefore reached on
        // every path.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new GatherConsentFormListener(manager, gatherCallback));
    }
}
