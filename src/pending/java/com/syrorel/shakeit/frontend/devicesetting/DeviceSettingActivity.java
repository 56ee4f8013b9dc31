/*
 * Shows a device-option guide screen, started through Companion.createIntent, that the user can
 * close or opt out of. onCreate first records in preferences that the screen has been shown. It
 * then finishes at once when o.q1(this) returns false; otherwise it sets the layout and wires the
 * option section, a pager, a go button, a don't-show toggle and a close button. Every view lookup
 * goes through _$_findCachedViewById, which keeps the views it finds in a map so that the
 * listeners reuse the same instances.
 */
package com.syrorel.shakeit.frontend.devicesetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import app.alarm.core.ViewIds;
import app.alarm.core.data.prefs.PreferenceStore;
import app.alarm.core.ui.devicesetting.SamsungOptionGoClickListener;
import app.alarm.core.ui.devicesetting.SamsungOptionPagerAdapter;
import c.k.d.o.o;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.frontend.BaseActivity;

import java.util.HashMap;

import x.s.b.m;

public final class DeviceSettingActivity extends BaseActivity {


    /**
     * Single shared Companion; its constructor ignores the marker argument, so null is passed.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Map from view id to the view found for it, created on first use by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;


    public static final class Companion {

        public Companion(m marker) { }

        /**
         * Builds an explicit intent that targets this activity, using the caller's context.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, DeviceSettingActivity.class);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Written before the check below, so the flag is set even when the screen closes
        // immediately.
        PreferenceStore.INSTANCE.putBoolean("config", "key_devie_key_shown_ever", true);

        // When o.q1(this) is false, the activity finishes before any layout is set, so no view
        // lookups happen.
        if (!o.q1(this)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_device_setting);


        if (o.q1(this)) {
            ((Group) _$_findCachedViewById(ViewIds.samsungHiddenGroup)).setVisibility(View.GONE);
            ((Group) _$_findCachedViewById(ViewIds.samsungOptGroup)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) _$_findCachedViewById(ViewIds.samsungOptTitleView)).setOnClickListener(view -> {
                // The title only expands the images while the arrow group is showing; after that,
                // further taps do nothing until the fold button shows the arrow again.
                Group arrowGroup = (Group) _$_findCachedViewById(ViewIds.samsungOptArrowGroup);
                if (arrowGroup.getVisibility() == View.VISIBLE) {
                    arrowGroup.setVisibility(View.GONE);
                    ((Group) _$_findCachedViewById(ViewIds.samsungOptImgsGroup)).setVisibility(View.VISIBLE);
                }
            });

            ((ImageView) _$_findCachedViewById(ViewIds.samsungOptFoldBtn)).setOnClickListener(view -> {
                ((Group) _$_findCachedViewById(ViewIds.samsungOptImgsGroup)).setVisibility(View.GONE);
                ((Group) _$_findCachedViewById(ViewIds.samsungOptArrowGroup)).setVisibility(View.VISIBLE);
            });

            ((ViewPager) _$_findCachedViewById(ViewIds.samsungOptViewPager)).setAdapter(new SamsungOptionPagerAdapter());

            ((AppCompatTextView) _$_findCachedViewById(ViewIds.samsungOptGoBtn)).setOnClickListener(new SamsungOptionGoClickListener(this));
        } else {
            ((Group) _$_findCachedViewById(ViewIds.samsungHiddenGroup)).setVisibility(View.GONE);
            ((Group) _$_findCachedViewById(ViewIds.samsungOptGroup)).setVisibility(View.GONE);
        }

        // Once the preference is set the checkbox is hidden; each tap on it saves its selected
        // state to the preference below.
        if (PreferenceStore.INSTANCE.isDontShowEnabled()) {
            ((AppCompatTextView) _$_findCachedViewById(ViewIds.dontShowCheckBox)).setVisibility(View.GONE);
        }

        ((AppCompatTextView) _$_findCachedViewById(ViewIds.dontShowCheckBox)).setOnClickListener(view -> {
            AppCompatTextView dontShowCheckBox = (AppCompatTextView) _$_findCachedViewById(ViewIds.dontShowCheckBox);
            // The selected state serves as the checked flag, toggled and saved on every tap.
            boolean isChecked = dontShowCheckBox.isSelected();
            dontShowCheckBox.setSelected(!isChecked);
            PreferenceStore.INSTANCE.setDontShowEnabled(!isChecked);
        });

        ((AppCompatTextView) _$_findCachedViewById(ViewIds.closeBtn)).setOnClickListener(view -> finish());

    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A null from findViewById is stored as well, so a missing id is looked up again on every
        // call, because the null check cannot tell it apart from an absent entry.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

}
