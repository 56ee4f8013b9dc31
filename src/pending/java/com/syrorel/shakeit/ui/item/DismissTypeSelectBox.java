/*
 * Compound view that shows the chosen alarm dismiss type and a three-way difficulty picker. init
 * inflates the layout into this view and routes clicks on the type row and the three difficulty
 * labels through one listener. The difficulty lives only in the selected flags of the hard, normal
 * and easy labels, kept so that at most one is set. The type is kept in a field written by
 * setDismissType. Tapping the type row only notifies the listener, so the shown type changes only
 * when a caller then calls setDismissType.
 */
package com.syrorel.shakeit.ui.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.dto.AlarmInfoDto.AlarmDismissDifficulty;
import com.syrorel.shakeit.model.dto.AlarmInfoDto.AlarmDismissType;
import com.syrorel.shakeit.ui.widget.CustomTextView;

public class DismissTypeSelectBox extends LinearLayout {
	private Context mContext = null;
	private LinearLayout mLayout = null;
	
	private RelativeLayout mDismissLayout = null;
	private CustomTextView mDismissType = null;
	private AlarmDismissType mAlarmDismissType = null;
	
	private RelativeLayout mDifficultyLayout = null;
	private CustomTextView mHard = null;
	private CustomTextView mNormal = null;
	private CustomTextView mEasy = null;
	
	private UserActionListener mUserActionListener = null;
	
	/**
	 * Picks the branch by comparing view ids, which lets setDifficulty drive it by passing a label
	 * directly. A tap on the label that is already selected changes nothing; selecting any other
	 * label clears the other two.
	 */
	private OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (v.getId() == mDismissLayout.getId()) {
				if (null != mUserActionListener) {
					mUserActionListener.onDismissTypeClick();
				}
			} else if (v.getId() == mHard.getId()) {
				if (!mHard.isSelected()) {
					mHard.setSelected(true);
					mNormal.setSelected(false);
					mEasy.setSelected(false);
				}
			} else if (v.getId() == mNormal.getId()) {
				if (!mNormal.isSelected()) {
					mHard.setSelected(false);
					mNormal.setSelected(true);
					mEasy.setSelected(false);
				}
			} else if (v.getId() == mEasy.getId()) {
				if (!mEasy.isSelected()) {
					mHard.setSelected(false);
					mNormal.setSelected(false);
					mEasy.setSelected(true);
				}
			}
		}
	};
	
	public DismissTypeSelectBox(Context context) {
		super(context);
		init(context);
	}

	public DismissTypeSelectBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DismissTypeSelectBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(final Context context) {
		mContext = context;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayout = (LinearLayout) inflater.inflate(R.layout.dismiss_type_select_box, this, true);
		
		mDismissLayout = (RelativeLayout) mLayout.findViewById(R.id.dismiss_type_select_box_type_layout);
		mDismissLayout.setOnClickListener(mOnClickListener);
		
		mDismissType = (CustomTextView) mLayout.findViewById(R.id.dismiss_type_select_box_dismiss_type);
		
		mHard = (CustomTextView) mLayout.findViewById(R.id.dismiss_type_select_box_difficulty_hard);
		mNormal = (CustomTextView) mLayout.findViewById(R.id.dismiss_type_select_box_difficulty_normal);
		mEasy = (CustomTextView) mLayout.findViewById(R.id.dismiss_type_select_box_difficulty_easy);
		
		mHard.setOnClickListener(mOnClickListener);
		mNormal.setOnClickListener(mOnClickListener);
		mEasy.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * dismissType must not be null, as equals is called on it. For Shake the text becomes the
	 * shaking string with the shaking_on icon; for Shout, the shouting string with shouting_on.
	 * The icon is sized to the px74 dimension on both sides and drawn at the right of the text,
	 * spaced by px10; setCompoundDrawables needs these bounds set beforehand.
	 */
	public void setDismissType(final AlarmDismissType dismissType) {
		Drawable d = null;
		
		if (dismissType.equals(AlarmDismissType.Shake)) {
			mDismissType.setText(getResources().getString(R.string.alarm_set_string_alarm_dismiss_type_shaking));
			d = getResources().getDrawable(R.drawable.shaking_on);
		} else if (dismissType.equals(AlarmDismissType.Shout)){
			mDismissType.setText(getResources().getString(R.string.alarm_set_string_alarm_dismiss_type_shouting));
			d = getResources().getDrawable(R.drawable.shouting_on); 
		} 
		
		d.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.px74), getResources().getDimensionPixelSize(R.dimen.px74));
		
    	mDismissType.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.px10));
    	mDismissType.setCompoundDrawables(null, null, d, null);
    	
    	mAlarmDismissType = dismissType;
	}
	
	/**
	 * Null until setDismissType has run.
	 */
	public AlarmDismissType getAlarmDismissType() {
		return mAlarmDismissType;
	}
	
	/**
	 * Falls back to Easy when no label is selected, which is the case before any click or
	 * setDifficulty call.
	 */
	public AlarmDismissDifficulty getDifficulty() {
		if (mHard.isSelected()) {
			return AlarmDismissDifficulty.Hard;
		} else if (mNormal.isSelected()) {
			return AlarmDismissDifficulty.Normal;
		} else {
			return AlarmDismissDifficulty.Easy;
		}
	}
	
	/**
	 * Any value other than Hard or Normal, null included, selects Easy.
	 */
	public void setDifficulty(final AlarmDismissDifficulty difficulty) {
		if (AlarmDismissDifficulty.Hard.equals(difficulty)) {
			mOnClickListener.onClick(mHard);
		} else if (AlarmDismissDifficulty.Normal.equals(difficulty)) {
			mOnClickListener.onClick(mNormal);
		} else {
			mOnClickListener.onClick(mEasy);
		}
	}
	
	public void setUserActionListener(UserActionListener l) {
		mUserActionListener = l;
	}
	
	public static interface UserActionListener {
		public void onDismissTypeClick();
	}
}
