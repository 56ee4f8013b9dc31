/*
 * Fetches ads for a set of request parameters after making sure a usable session exists. fetchAds
 * first runs a session check, falls back to asking the session repository for a session when that
 * check fails, and then hands a built AdRequest to the ad repository. The session repository is
 * read again after the session step, so the AdRequest carries whichever user profile is stored by
 * then.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** BuzzAd에서 AdRequest에 대한 AdResult를 반환하기 위한 역할을 수행함 */
public final class FetchAdUseCase {
    public final AdRepository adRepository;
    public final BuzzAdSessionRepository sessionRepository;

    public FetchAdUseCase(AdRepository adRepository,
                          BuzzAdSessionRepository sessionRepository) {
        this.adRepository = adRepository;
        this.sessionRepository = sessionRepository;
    }

    /**
     * The check runs on an I/O thread and later steps are delivered on the Android main thread.
     * Any error from the check triggers a session request with the stored profile, and a failure
     * of that request goes to SessionRetryFunction built with this use case. The emitted string is
     * ignored and only signals that the ad fetch may go ahead.
     */
    public final Single<AdResult> fetchAds(final AdRequestParams params) {
        // Emits an empty string when the user has a session, or for anonymous requests with no
        // stored user id; every other case errors so that a session is requested first.
        return Single.<String>create(emitter -> {
            if (sessionRepository.hasSession()) {
                emitter.onSuccess("");
            } else if (params.isAnonymous()) {
                UserProfile profile = sessionRepository.getUserProfile();
                // A missing profile is treated the same as a profile without a user id.
                String userId = profile != null ? profile.getUserId() : null;
                if (userId != null) {
                    emitter.onError(new ApiException("UserProfile is Required."));
                } else {
                    emitter.onSuccess("");
                }
            } else {
                emitter.onError(new ApiException("UserProfile is Required."));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Throwable error) -> sessionRepository.requestSession(sessionRepository.getUserProfile()).onErrorResumeNext(new SessionRetryFunction<>(this)))
                .flatMap((String s) -> adRepository.fetchAds(
                        new AdRequest.Builder(params.getUnitId(), params.getSupportedTypes(), sessionRepository.getUserProfile())
                                .size(params.getSize())
                                .pagingKey(params.getPagingKey())
                                .isAnonymous(params.isAnonymous())
                                .revenueTypes(params.getRevenueTypes())
                                .cpsCategory(params.getCpsCategory())
                                .build()));
    }
}
