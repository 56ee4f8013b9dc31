// Stand-in for the BuzzAd SDK's session manager (com.zenvitec.buzzad.benefit.core.auth.AuthManager),
// which the tree does not hold: it keeps the user's profile, asks the benefit server (at
// BuzzAdBenefitCore.getServerUrl(), a setting) for a session whenever a profile without one is set,
// announces the session with the session-ready broadcast, and builds the point manager for it.
package com.zenvitec.buzzad.benefit.core.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.point.DaggerPointComponent;
import com.zenvitec.lib.point.PointModules;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class AuthManager implements BuzzAdSessionRepository {
    public static final String ACTION_SESSION_READY = "com.zenvitec.buzzad.benefit.SESSION_READY";

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private volatile UserProfile userProfile;

    public AuthManager(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public UserProfile getUserProfile() {
        return userProfile;
    }

    @Override
    public boolean hasSession() {
        UserProfile profile = userProfile;
        return profile != null && !TextUtils.isEmpty(profile.getSessionKey());
    }

    public void setUserProfile(UserProfile profile) {
        userProfile = profile;
        if (profile != null && !TextUtils.isEmpty(profile.getUserId()) && TextUtils.isEmpty(profile.getSessionKey())) {
            requestSession(profile).subscribe(key -> { }, error -> BuzzLog.e("AuthManager", "Session request failed", error));
        }
    }

    @Override
    public Single<String> requestSession(UserProfile profile) {
        return Single.fromCallable(() -> postSession(profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(key -> {
                    userProfile = new UserProfile.Builder(userProfile).sessionKey(key).build();
                    context.sendBroadcast(new Intent(ACTION_SESSION_READY).setPackage(context.getPackageName()));
                });
    }

    private String postSession(UserProfile profile) throws Exception {
        if (profile == null || TextUtils.isEmpty(profile.getUserId())) {
            throw new IllegalStateException("UserProfile is Required.");
        }
        FormBody.Builder form = new FormBody.Builder().add("user_id", profile.getUserId());
        if (profile.getBirthYear() != 0) {
            form.add("birth_year", String.valueOf(profile.getBirthYear()));
        }
        if (profile.getGender() != null) {
            form.add("gender", profile.getGender().name());
        }
        Request request = new Request.Builder().url(BuzzAdBenefitCore.getServerUrl() + "/sessions").post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Session request failed: " + response.code());
            }
            return new JSONObject(response.body().string()).getString("session_key");
        }
    }

    /** The point manager of the current session; null while there is none. */
    public PointManager getPointManager() {
        if (!hasSession()) {
            return null;
        }
        PointModules modules = new PointModules(BuzzAdBenefitCore.getServerUrl().replace("/v3", "/point"), userProfile.getSessionKey());
        return new PointManager(DaggerPointComponent.builder().pointModule(modules).build().pointUseCase());
    }
}
