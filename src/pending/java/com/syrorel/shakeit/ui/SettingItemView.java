/*
 * A title-and-content row that inflates its layout into itself, adds 16 dp of left and right
 * padding, and exposes setters for the two texts; it has no listener and no getters.
 */
package com.syrorel.shakeit.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.util.DisplayUtils;

public class SettingItemView extends RelativeLayout {
	private Context context = null;
	private RelativeLayout itemLayout = null;
	private TextView titleView = null;
	private TextView contentView = null;

	public SettingItemView(Context context) {
		super(context);

		initView(context);
	}

	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public SettingItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	private void initView(Context context) {
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, inflate returns this view, so itemLayout and this are the
		// same object.
		itemLayout = (RelativeLayout) inflater.inflate(R.layout.setting_item, this, true);

		// dpToPx converts density-independent units for this context, giving the same physical
		// side padding at any screen density; top and bottom stay 0.
		this.setPadding(DisplayUtils.dpToPx(this.context, 16), 0, DisplayUtils.dpToPx(this.context, 16), 0);
		
		titleView = (TextView) itemLayout.findViewById(R.id.setting_title);
		contentView = (TextView) itemLayout.findViewById(R.id.setting_content);
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}

	public void setContent(String content) {
		this.contentView.setText(content);
	}
}
