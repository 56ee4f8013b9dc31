/*
 * An RxJava SingleOnSubscribe that succeeds on subscription with an AdResult built from the stored
 * response's ads.
 */
package sdk.benefit.core.internal.common.ad.data.model;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** The ad server's answer as an ad result: the ads it gave, none when it gave no list. */
public final class AdResponseResult<T> implements SingleOnSubscribe<AdResult> {
    public final AdResponse response;

    public AdResponseResult(AdResponse response) {
        this.response = response;
    }

    @Override
    public void subscribe(SingleEmitter<AdResult> emitter) {
        // Runs on every subscription, so each subscriber gets its own AdResult built from the same
        // response.
        emitter.onSuccess(new AdResult(response.getAds()));
    }
}
