/*
 * A compound view that inflates dismiss_gauge into itself and shows a face icon, a title and a
 * horizontal gauge bar. The bar's width is a fraction of the total layout width, which is recorded
 * on every layout pass. Before the first layout totalWidth is 0, so setGaugeBar gives the bar a
 * width of 0 whatever ratio is passed. setType picks the face image for each dismiss type, and for
 * OneTouch it also hides the bar and shows a face background.
 */
package com.syrorel.shakeit.presentation.alarm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmDismissType;

public class DismissGauge extends LinearLayout {
	public ImageView faceImage;
	public RelativeLayout totalLayout;
	public ImageView gaugeBar;
	public TextView titleView;

	public LinearLayout inflatedView = null;
	public int totalWidth = 0;

	public DismissGauge (Context context, AttributeSet attrs) {
		super(context, attrs);
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context.getSystemService(infService);
		// With attachToRoot set to true, inflate returns the root, which is this view, so the cast
		// to LinearLayout succeeds.
		inflatedView = (LinearLayout) li.inflate(R.layout.dismiss_gauge, this, true);

		faceImage = (ImageView) inflatedView.findViewById(R.id.dismiss_gauge_face);
		totalLayout = (RelativeLayout) inflatedView.findViewById(R.id.dismiss_gauge_total_layout);
		gaugeBar = (ImageView) inflatedView.findViewById(R.id.dismiss_gauge_gauge_bar);
		titleView = (TextView) inflatedView.findViewById(R.id.title);
	}


	/**
	 * Check total width for gauge layout
	 */
	@Override
	public void onLayout (boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Recorded after super.onLayout so the width reflects the layout just applied.
		totalWidth = totalLayout.getWidth();
	}


	/**
	 * @param ratio 0f~1f float value for gauge width
	 */
	public void setGaugeBar(float ratio) {
		// For example, a totalWidth of 400 with a ratio of 0.25 gives 100px; the cast drops any
		// fraction.
		final int width = (int) (totalWidth * ratio);

		// New params replace the old ones completely, so the vertical-centre and RIGHT_OF rules
		// must be added again on every call.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.RIGHT_OF, faceImage.getId());
		gaugeBar.setLayoutParams(params);
		// FIT_XY stretches the bar image to fill the computed width.
		gaugeBar.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	public void setTitle(String title) {
		// A null or empty title leaves the current text unchanged.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

	/**
	 * A type that matches none of the branches, null included, leaves the face image unchanged.
	 */
	public void setType(AlarmDismissType dismissType) {
		if (AlarmDismissType.Shake == dismissType) {
			faceImage.setImageResource(R.drawable.shake_face);
		} else if (AlarmDismissType.Shout == dismissType) {
			faceImage.setImageResource(R.drawable.shout_face);
		} else if(AlarmDismissType.Touch == dismissType) {
			faceImage.setImageResource(R.drawable.touch_face);
		} else if (AlarmDismissType.OneTouch == dismissType) {
			// No other branch undoes these background and visibility changes.
			faceImage.setImageResource(R.drawable.onetouch_face);
			totalLayout.setBackgroundColor(Color.TRANSPARENT);
			findViewById(R.id.face_background).setVisibility(View.VISIBLE);
			gaugeBar.setVisibility(View.GONE);
		}
	}
}
