/*
 * Hosts the profile form dialog for callers whose context cannot show a fragment. It reads the
 * unit id from its launching intent and passes itself and that id to
 * ProfileFormViewManager.Companion, which shows the fragment. The form is opened on a fresh start
 * and again on each new intent, but not when the activity is recreated from saved state.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager;
import com.zenvitec.lib.BuzzLog;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileFormDummyActivity extends AppCompatActivity {

    /**
     * The literal read back in openProfileForm must stay equal to this key, or the unit id arrives
     * as null.
     */
    public static final String KEY_UNIT_ID = "com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity.KEY_UNIT_ID";
    public static final Companion Companion = new Companion(null);
    public HashMap cachedViews;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Builds the map on first use and caches each lookup by id; a null result is stored too, but
     * get then returns null, so that id is looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final void openProfileForm() {
        String stringExtra = getIntent().getStringExtra("com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity.KEY_UNIT_ID");
        // The activity itself is an AppCompatActivity, so the Companion call always shows the
        // fragment here.
        ProfileFormViewManager.Companion.openProfileForm(this, stringExtra);
    }

    @Override
    public void onCreate(Bundle bundle) {
        BuzzLog.Companion.d("ProfileFormDummyActivity", "onCreate");
        super.onCreate(bundle);
        setContentView(R.layout.bz_profile_form_dummy_activity);
        // A non-null bundle means recreation, where the fragment manager restores the dialog
        // itself; opening again would add a second one.
        if (bundle == null) {
            openProfileForm();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuzzLog.Companion.d("ProfileFormDummyActivity", "onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opens the form again each time the running activity receives a new intent.
        openProfileForm();
    }
}
