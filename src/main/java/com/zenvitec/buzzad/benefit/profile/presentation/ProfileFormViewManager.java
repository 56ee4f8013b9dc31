/*
 * Shows the profile form as a dialog fragment, either directly on an AppCompatActivity host or by
 * starting ProfileFormDummyActivity, which then shows the same fragment. Companion.openProfileForm
 * does the fragment work and is shared with the bridge activity. launchProfileForm picks the route
 * from the type of the stored context and, if given a callback, hands it a Single built from this
 * manager.
 */
package com.zenvitec.buzzad.benefit.profile.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitec.buzzad.benefit.profile.di.ProfileModule;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.GetProfileViewClosedObservableUsecase;
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity;
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormFragment;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileFormViewManager {

    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final GetProfileViewClosedObservableUsecase profileViewClosedObservableUsecase;
    public final String unitId;

    /**
     * Not assigned or read anywhere in this class.
     */
    public Disposable disposable;

    public ProfileFormViewManager(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
        // The ProfileModule is built from the context as passed, not its application context, and
        // is used only to get this usecase; the module itself is not kept.
        this.profileViewClosedObservableUsecase = new ProfileModule(context, unitId).provideGetProfileViewClosedObservableUsecase();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing when the context is not an AppCompatActivity, so callers with a plain context must go
         * through the bridge activity instead.
         */
        public final void openProfileForm(Context context, String unitId) {
            if (context instanceof AppCompatActivity) {
                // The unit id must be set before show so the fragment has it when it is created.
                ProfileFormFragment profileFormFragment = new ProfileFormFragment();
                profileFormFragment.setUnitId(unitId);
                // The fragment is added under the tag "external_auth_fragment" in the host's
                // support fragment manager.
                profileFormFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "external_auth_fragment");
            }
        }
    }

    public final void launchProfileForm() {
        launchProfileForm(null);
    }

    /**
     * The callback, when not null, runs after the form is shown or the bridge activity is started,
     * so it never runs before the launch attempt.
     */
    public final void launchProfileForm(Function1<? super Single<Boolean>, Unit> callback) {
        Context context = this.context;
        // Only an AppCompatActivity has the support fragment manager the dialog needs; any other
        // context, including a plain Activity, goes through the bridge activity, which reads the
        // unit id back from KEY_UNIT_ID.
        if (context instanceof AppCompatActivity) {
            Companion.openProfileForm(context, this.unitId);
        } else {
            String unitId = this.unitId;
            Intent intent = new Intent(context, ProfileFormDummyActivity.class);
            intent.putExtra(ProfileFormDummyActivity.KEY_UNIT_ID, unitId);
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
            if (!(context instanceof Activity)) {
                intent.setFlags(268435456);
            }
            context.startActivity(intent);
        }
        if (callback != null) {
            // Single.create defers its work, so nothing here runs until the caller subscribes, and
            // it runs again for each subscriber.
            callback.invoke(Single.create(new ProfileFormViewManager$launchProfileForm$1<>(this)));
        }
    }
}
