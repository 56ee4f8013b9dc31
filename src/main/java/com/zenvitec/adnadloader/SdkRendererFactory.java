/*
 * Chooses and builds the ad network loader for a load request, first checking that the network's
 * SDK is present. The network type selects a case through SdkRendererFactory$WhenMappings, and the
 * injected component supplies the Single. If the SDK is absent or its library throws, the result
 * falls back to a Single that fails with IllegalStateException when subscribed.
 */
package com.zenvitec.adnadloader;

import android.content.Context;

import com.zenvitec.adnadloader.di.DaggerSdkRendererFactoryComponent;
import com.zenvitec.adnadloader.di.SdkRendererFactoryComponent;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.SingleEmitter;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public final class SdkRendererFactory {
    public final String logTag = "SdkRendererFactory";

    public final Single<SdkRenderer> create(Context context, AdnAdLoadData data) {
        // Created outside the try, so a failure here reaches the caller instead of the fallback
        // Single.
        SdkRendererFactoryComponent component = DaggerSdkRendererFactoryComponent.factory().create(context, data);

        try {
            Object singleResult;
            // A network with no mapping reads 0 and takes the default branch, which leads to the
            // fallback.
            switch (SdkRendererFactory$WhenMappings.$EnumSwitchMapping$0[data.getType()
                    .ordinal()]) {
                case 1:
                    singleResult = (new SdkIntegrationChecker()).hasAdFitIntegrated() ? component.getAdFitRenderer() :
                            null;
                    break;
                case 2:
                    singleResult = (new SdkIntegrationChecker()).hasOutbrainIntegrated() ? component.getOutbrainRenderer() :
                            null;
                    break;
                default:
                    singleResult = null;
            }

            if (singleResult != null) {
                return (Single) singleResult;
            }
        } catch (Throwable e) {
            // Catches errors such as NoClassDefFoundError from the component getters; after
            // logging, control reaches the fallback Single below.
            BuzzLog.Companion.w(logTag, data.getType() + " library error: " + e);
        }

        return Single.create(new SdkRendererFactory.NotIntegratedOnSubscribe(data));
    }

    public static final class NotIntegratedOnSubscribe<T> implements SingleOnSubscribe<SdkRenderer> {
        public final AdnAdLoadData data;

        @Override
        public final void subscribe(SingleEmitter<SdkRenderer> emitter) {
            // Fails every subscriber with the same message, and nothing is retried.
            emitter.onError(new IllegalStateException(this.data.getType() + " is not integrated."));
        }

        public NotIntegratedOnSubscribe(AdnAdLoadData data) {
            this.data = data;
        }
    }
}
