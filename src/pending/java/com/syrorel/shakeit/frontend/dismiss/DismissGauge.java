/*
 * Compound view that inflates a face image, a title and a horizontal bar into itself, and shows
 * dismissal progress as the width of that bar. Each layout pass caches the width of the bar area.
 * setGaugeBar scales that width by a ratio, so the bar only gets a real size after the view has
 * been laid out at least once. setType picks the face image for each dismissal mode, and in
 * one-touch mode it also hides the bar and shows a face background.
 */
package com.syrorel.shakeit.frontend.dismiss;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

public class DismissGauge extends LinearLayout {
    public LinearLayout rootLayout = null;
    public ImageView faceImage;
    public ImageView gaugeBar;
    public RelativeLayout totalLayout;
    public TextView titleView;
    /**
     * Pixel width of totalLayout from the latest layout pass; it stays 0 until the first onLayout.
     */
    public int gaugeWidth = 0;

    public DismissGauge(Context context) {
        super(context);

        initViews(context);
    }

    public DismissGauge(Context context, AttributeSet attrs ) {
        super(context, attrs);

        initViews(context);
    }

    /**
     * The three-argument LinearLayout constructor exists only from API 11, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DismissGauge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    public final void initViews(Context context) {
        // With attachToRoot true, inflate returns the root passed in, which is this view, so the
        // cast holds and the inflated children become children of the gauge.
        rootLayout = (LinearLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dismiss_gauge,this,true);
        faceImage = (ImageView) rootLayout.findViewById(R.id.dismiss_gauge_face);
        totalLayout = (RelativeLayout) rootLayout.findViewById(R.id.dismiss_gauge_total_layout);
        gaugeBar = (ImageView) rootLayout.findViewById(R.id.dismiss_gauge_gauge_bar);
        titleView = (TextView) rootLayout.findViewById(R.id.title);


    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here because getWidth returns 0 before layout, and setGaugeBar reads this value.
        gaugeWidth = totalLayout.getWidth();
    }

    public void setGaugeBar(float ratio) {

        // The bar width is the cached width times the ratio, truncated: for a 600 px area a ratio
        // of 0.25 gives 150 px, and before the first layout it gives 0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (gaugeWidth * ratio),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // The new params carry no earlier rules, so the bar must be anchored next to the face
        // again on every call.
        params.addRule(RelativeLayout.RIGHT_OF, faceImage.getId());
        gaugeBar.setLayoutParams(params);
        // FIT_XY stretches the bar image to whatever width was just set.
        gaugeBar.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setTitle(String title) {
        // Null or empty titles are skipped, which leaves the text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

    }

    public void setType(AlarmInfo.AlarmDismissType type) {
        if (AlarmInfo.AlarmDismissType.Shake == type) {
            faceImage.setImageResource(R.drawable.shake_face);

        } else if (AlarmInfo.AlarmDismissType.Shout == type) {
            faceImage.setImageResource(R.drawable.shout_face);

        } else if (AlarmInfo.AlarmDismissType.Touch == type) {
            faceImage.setImageResource(R.drawable.touch_face);

        } else if (AlarmInfo.AlarmDismissType.OneTouch == type) {
            // One-touch mode has no progress to show, so the bar is removed and the face gets its
            // own background instead of the area's colour.
            faceImage.setImageResource(R.drawable.onetouch_face);
            totalLayout.setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.face_background).setVisibility(View.VISIBLE);
            gaugeBar.setVisibility(View.GONE);
        }
    }


}
