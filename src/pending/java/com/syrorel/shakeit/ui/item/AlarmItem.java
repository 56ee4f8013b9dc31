/*
 * One row of an alarm list. It inflates its own layout and shows a time in 12-hour form with AM or
 * PM, ring and vibration marks, the selected weekdays and an on/off button. The button toggles its
 * own selected state and reports the new state, with the row's id, to a UserActionListener set by
 * the owner.
 */
package com.syrorel.shakeit.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.ui.widget.CustomTextView;

public class AlarmItem extends LinearLayout {
  private Context mContext = null;
  private LinearLayout mLayout = null;
  private Long mId = null;
  private CustomTextView mTime = null;
  private CustomTextView mAmPm = null;
  private ImageView mRing = null;
  private ImageView mVibe = null;
  private ImageView mActive = null;
  private LinearLayout mDayOfWeekLayout = null;

  private UserActionListener mUserActionListener = null;

  public AlarmItem(Context context) {
    super(context);
    init(context);
  }

  public AlarmItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AlarmItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    LayoutInflater in = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with attach set to true returns this view itself, so mLayout is this LinearLayout
    // and the row's children are its direct children.
    mLayout = (LinearLayout) in.inflate(R.layout.alarm_item, this, true);
    setOrientation(LinearLayout.VERTICAL);

    mTime = (CustomTextView) mLayout.findViewById(R.id.alarm_item_time);
    mAmPm = (CustomTextView) mLayout.findViewById(R.id.alarm_item_ampm);
    mRing = (ImageView) mLayout.findViewById(R.id.alarm_item_type_ring);
    mVibe = (ImageView) mLayout.findViewById(R.id.alarm_item_type_vibe);
    mActive = (ImageView) mLayout.findViewById(R.id.alarm_item_on_off_btn);
    mActive.setOnClickListener(mOnClickListener);
    mDayOfWeekLayout = (LinearLayout) mLayout.findViewById(R.id.alarm_item_dayofweek_layout);
  }

  public void setItemId(Long id) {
    mId = id;
  }

  /**
   * Hours 13 to 23 drop by 12 and hour 12 stays, so 15:05 shows "03 : 05" PM and 12:30 shows "12 :
   * 30" PM; hour 0 is left as it is and shows "00" with AM.
   */
  public void setTime(int hour, int min) {
    String ampm = "AM";
    if (hour >= 12) {
      ampm = "PM";
      if (hour > 12) {
        hour -= 12;
      }
    }
    String time = String.format("%02d : %02d", hour, min);

    mTime.setText(time);
    mAmPm.setText(ampm);
  }

  public void setActive(boolean isActivie) {
    mActive.setSelected(isActivie);
  }

  public void setRing(boolean isRing) {
    mRing.setSelected(isRing);
  }

  public void setVibe(boolean isVibe) {
    mVibe.setSelected(isVibe);
  }

  /**
   * Character i drives child i of the weekday layout: '1' selects it and any other character
   * clears it. The string must be no longer than the number of children, since getChildAt returns
   * null past the end.
   */
  public void setDayOfWeek(String dayOfWeek) {
    for (int i = 0; i < dayOfWeek.length(); i++) {
      if ('1' == dayOfWeek.charAt(i)) {
        mDayOfWeekLayout.getChildAt(i).setSelected(true);
      } else {
        mDayOfWeekLayout.getChildAt(i).setSelected(false);
      }
    }
  }

  public void setUserActionListener(UserActionListener l) {
    mUserActionListener = l;
  }

  private View.OnClickListener mOnClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Toggles first, then reports the new state. mId is unboxed for the listener, so setItemId
      // must have been given a non-null id before a tap reaches a listener.
      if (v.getId() == mActive.getId()) {
        setActive(!mActive.isSelected());
        if (mUserActionListener != null) {
          mUserActionListener.onChangeActiveState(mId, mActive.isSelected());
        }
      }
    }
  };

  public interface UserActionListener {
    void onChangeActiveState(long id, boolean isActive);
  }
}
