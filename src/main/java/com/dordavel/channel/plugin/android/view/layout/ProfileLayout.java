/*
 * Abstract avatar view that shows either a remote image loaded with Glide or a white "?" on black,
 * depending on whether set gets a profile with an avatar URL. init takes an already inflated view,
 * binds the three child views, reads the initial text size and the clear-on-detach flag from XML,
 * and applies the size in pixels. It must run before set, which dereferences the child views
 * without null checks. set toggles isValid and swaps the image and text visibility, and
 * onDetachedFromWindow cancels the image's Glide request unless clearOnDetach is false.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.com.bumptech.glide.Glide;
import com.dordavel.com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class ProfileLayout extends ChBorderLayout {

    /**
     * Used as pixels by init (16 px), while setTextSize treats its argument as sp.
     */
    public static final int DEFAULT_TEXT_SIZE = 16;

    public ImageView back;
    public ImageView image;
    public TextView text;

    public boolean clearOnDetach = true;
    public int textSize = DEFAULT_TEXT_SIZE;
    /**
     * True only after set received a non-null profile with a non-null avatar URL, even if the
     * image load was then skipped.
     */
    public boolean isValid = false;

    @Initializer
    public void init(Context context, View v, AttributeSet attrs) {
        // Reset here so that calling init again without attributes drops any earlier size.
        textSize = DEFAULT_TEXT_SIZE;

        back = v.findViewById(R.id.ch_imageProfileBack);
        image = v.findViewById(R.id.ch_imageProfile);
        text = v.findViewById(R.id.ch_textProfile);

        if(attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProfileLayout, 0, 0);
            try {
                // getDimensionPixelSize converts the XML dimension to whole pixels, falling back
                // to the current 16 px.
                textSize = a.getDimensionPixelSize(R.styleable.ProfileLayout_ch_initial_text_size, textSize);
                clearOnDetach = a.getBoolean(R.styleable.ProfileLayout_ch_clear_on_detach, clearOnDetach);
            } finally {
                a.recycle();
            }
        }

        // Applied as raw pixels because textSize already holds a pixel value at this point.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public ProfileLayout(Context context) {
        super(context);
    }

    public ProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProfileLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isValid() {
        return isValid;
    }

    @Override
    public void onDetachedFromWindow() {
        // Glide.clear cancels any pending load into image when the view leaves the window.
        if(clearOnDetach) Glide.clear(image);

        super.onDetachedFromWindow();
    }

    public void set(ProfileEntity profile) {
        if(profile != null && profile.getAvatarUrl() != null) {
            // Set before the Activity checks, so a profile with an avatar URL counts as valid even
            // when no load is started.
            isValid = true;

            image.setVisibility(VISIBLE);
            back.setBackgroundColor(Color.WHITE);
            text.setVisibility(GONE);
            // A load starts only for an Activity context that is not finishing; otherwise image is
            // made visible but left unloaded.
            if(getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if(activity.isFinishing())
                    return;

                Glide.with(activity)
                        .load(profile.getAvatarUrl())
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(image);
            }
        } else {
            // No profile or no avatar URL: hide the image and show the "?" placeholder as white
            // text on black.
            isValid = false;
            image.setVisibility(GONE);
            back.setBackgroundColor(Color.BLACK);
            text.setTextColor(Color.WHITE);
            text.setText("?");
            text.setVisibility(VISIBLE);
        }
    }

    public void setTextSize(int size) {
        if(text != null) {
            // Unlike init, this uses sp units, so setTextSize(16) scales with the user's font
            // setting, while the default of 16 is in pixels.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
