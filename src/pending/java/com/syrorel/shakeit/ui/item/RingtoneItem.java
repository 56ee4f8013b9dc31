/*
 * Clickable list row that shows a ringtone's title and, when tapped, reports the path given with
 * that title to an optional listener. init inflates the row and attaches the click handler to the
 * row itself.
 */
package com.syrorel.shakeit.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.ui.widget.CustomTextView;

public class RingtoneItem extends RelativeLayout {
	private Context mContext = null;
	private RelativeLayout mLayout = null;
	private String mPath = null;
	private CustomTextView mText = null;
	
	private UserActionListener mUserActionListener = null;
	
	public RingtoneItem(Context context) {
		super(context);
		init(context);
	}

	public RingtoneItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RingtoneItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(final Context context) {
		mContext = context;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayout = (RelativeLayout) inflater.inflate(R.layout.ringtone_item, this, true);
		
		mText = (CustomTextView) findViewById(R.id.ringtone_item_text);
		
		// Reads mPath at click time, so it reports whatever setText stored last, or null if
		// setText has not run yet.
		RingtoneItem.this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mUserActionListener) {
					mUserActionListener.onItemSelected(mPath);
				}
			}
		});
	}
	
	/**
	 * text is only displayed; path is the value the click handler passes on.
	 */
	public void setText(final String text, final String path) {
		mText.setText(text);
		mText.setSelected(true);
		mPath = path;
	}
	
	/**
	 * Passing null disables reporting, and clicks are then ignored.
	 */
	public void setUserActionListener(UserActionListener l) {
		mUserActionListener = l;
	}
	
	public static interface UserActionListener {
		public void onItemSelected(final String path);
	}
}
