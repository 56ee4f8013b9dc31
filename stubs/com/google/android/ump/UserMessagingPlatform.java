// Stand-in for Google's User Messaging Platform (com.google.android.ump.UserMessagingPlatform). The
// consent server can't be reached from this build: the app's consent information stays UNKNOWN
// (no ads may be requested), a consent update reports an internet error, and the privacy options
// form can't be shown. The information is one in-memory object per process, as the SDK's is.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            information = new Information();
        }
        return information;
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not available in this build")));
    }

    /** No form is required once consent is known; otherwise the form can't be loaded here. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        int status = info.getConsentStatus();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                status == ConsentInformation.ConsentStatus.REQUIRED || status == ConsentInformation.ConsentStatus.UNKNOWN
                        ? new FormError(FormError.ErrorCode.INTERNET_ERROR, "Consent form is not available in this build")
                        : null));
    }

    private static final class Information implements ConsentInformation {
        /**
         * Lives only in memory, so every launch starts at UNKNOWN; the SDK keeps the consent
         * status across launches.
         */
        private int consentStatus = ConsentStatus.UNKNOWN;

        @Override
        public synchronized int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public synchronized boolean canRequestAds() {
            return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(
                    new FormError(FormError.ErrorCode.INTERNET_ERROR, "Consent server is not reachable from this build")));
        }

        @Override
        public synchronized void reset() {
            consentStatus = ConsentStatus.UNKNOWN;
        }
    }
}
