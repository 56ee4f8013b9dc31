/*
 * Editing panel for one alarm, with seven weekday toggles, ring and vibration toggles, a ringtone
 * row, a volume bar, a preview button and an SMS receiver row. Taps on a weekday, ring or
 * vibration only flip that view's selected state, which the getters read back. Ringtone, contact
 * and preview taps and volume changes go to a UserActionListener for the owner to handle. The
 * owner pushes results back through setRingtone, setMdn and setPlayIng. Weekdays travel as a
 * seven-character string of '1' and '0', starting with Sunday.
 */
package com.syrorel.shakeit.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.ui.widget.CustomTextView;

public class AlarmSettingBox extends LinearLayout {
  private Context mContext = null;
  private LinearLayout mLayout = null;

  private CustomTextView mSunday = null;
  private CustomTextView mMonday = null;
  private CustomTextView mTuesday = null;
  private CustomTextView mWednesday = null;
  private CustomTextView mThursday = null;
  private CustomTextView mFriday = null;
  private CustomTextView mSaturday = null;

  private ImageView mRing = null;
  private ImageView mVibe = null;

  private RelativeLayout mRingtoneLayout = null;
  private CustomTextView mRingtone = null;
  /**
   * Stays null until setRingtone is called; it is only stored here and never shown.
   */
  private String mRingtonePath = null;

  private SeekBar mVolumeSeekBar = null;
  private ImageView mPlayStopBtn = null;

  private RelativeLayout mContactLayout = null;
  private CustomTextView mMdn = null;

  private UserActionListener mUserActionListener = null;

  public AlarmSettingBox(Context context) {
    super(context);
    init(context);
  }

  public AlarmSettingBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AlarmSettingBox(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    LayoutInflater in = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mLayout = (LinearLayout) in.inflate(R.layout.alarm_setting_box, this, true);

    mSunday = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_sunday);
    mMonday = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_monday);
    mTuesday = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_tuesday);
    mWednesday = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_wednesday);
    mThursday = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_thursday);
    mFriday = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_friday);
    mSaturday = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_saturday);

    mRing = (ImageView) mLayout.findViewById(R.id.alarm_setting_box_alarm_type_ring);
    mVibe = (ImageView) mLayout.findViewById(R.id.alarm_setting_box_alarm_type_vibe);

    mRingtoneLayout =
        (RelativeLayout) mLayout.findViewById(R.id.alarm_setting_box_ringtone_layout);
    mRingtone = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_ringtone);

    mContactLayout =
        (RelativeLayout) mLayout.findViewById(R.id.alarm_setting_box_sms_receiver_layout);
    mMdn = (CustomTextView) mLayout.findViewById(R.id.alarm_setting_box_sms_receiver_mdn);

    // One shared listener handles every clickable child and tells them apart by view id.
    mSunday.setOnClickListener(mOnClickListener);
    mMonday.setOnClickListener(mOnClickListener);
    mTuesday.setOnClickListener(mOnClickListener);
    mWednesday.setOnClickListener(mOnClickListener);
    mThursday.setOnClickListener(mOnClickListener);
    mFriday.setOnClickListener(mOnClickListener);
    mSaturday.setOnClickListener(mOnClickListener);

    mRing.setOnClickListener(mOnClickListener);
    mVibe.setOnClickListener(mOnClickListener);

    mRingtoneLayout.setOnClickListener(mOnClickListener);

    mContactLayout.setOnClickListener(mOnClickListener);

    mVolumeSeekBar = (SeekBar) mLayout.findViewById(R.id.alarm_setting_box_volume_seekbar);
    // Starts at full volume; this is set before the change listener is attached, so it does not
    // reach the listener.
    mVolumeSeekBar.setProgress(mVolumeSeekBar.getMax());
    mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onStopTrackingTouch(SeekBar seekBar) {
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
      }

      // Also called for changes made in code, such as setVolume, with fromUser false; the listener
      // gets the value either way.
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mUserActionListener != null) {
          mUserActionListener.onVolumeChange(progress);
        }
      }
    });

    mPlayStopBtn = (ImageView) mLayout.findViewById(R.id.alarm_setting_box_pre_listen);
    mPlayStopBtn.setOnClickListener(mOnClickListener);
  }

  /**
   * Only changes the mark on the preview button; the owner calls this after it handles
   * onPreListenClick.
   */
  public void setPlayIng(boolean isPlaying) {
    mPlayStopBtn.setSelected(isPlaying);
  }

  /**
   * Appends one character per day from Sunday to Saturday; for example, Monday and Friday selected
   * gives "0100010".
   */
  public String getDayOfWeek() {
    StringBuilder result = new StringBuilder();

    if (mSunday.isSelected()) {
      result.append('1');
    } else {
      result.append('0');
    }

    if (mMonday.isSelected()) {
      result.append('1');
    } else {
      result.append('0');
    }

    if (mTuesday.isSelected()) {
      result.append('1');
    } else {
      result.append('0');
    }

    if (mWednesday.isSelected()) {
      result.append('1');
    } else {
      result.append('0');
    }

    if (mThursday.isSelected()) {
      result.append('1');
    } else {
      result.append('0');
    }

    if (mFriday.isSelected()) {
      result.append('1');
    } else {
      result.append('0');
    }

    if (mSaturday.isSelected()) {
      result.append('1');
    } else {
      result.append('0');
    }

    return result.toString();
  }

  /**
   * Reverse of getDayOfWeek: positions 0 to 6 set Sunday through Saturday, and any character other
   * than '1' clears the day. Characters after the seventh are ignored, and days past the end of a
   * shorter string keep their current state.
   */
  public void setDayOfWeek(String dayOfWeek) {
    for (int i = 0; i < dayOfWeek.length(); i++) {
      if ('1' == dayOfWeek.charAt(i)) {
        if (0 == i) {
          mSunday.setSelected(true);
        } else if (1 == i) {
          mMonday.setSelected(true);
        } else if (2 == i) {
          mTuesday.setSelected(true);
        } else if (3 == i) {
          mWednesday.setSelected(true);
        } else if (4 == i) {
          mThursday.setSelected(true);
        } else if (5 == i) {
          mFriday.setSelected(true);
        } else if (6 == i) {
          mSaturday.setSelected(true);
        }
      } else {
        if (0 == i) {
          mSunday.setSelected(false);
        } else if (1 == i) {
          mMonday.setSelected(false);
        } else if (2 == i) {
          mTuesday.setSelected(false);
        } else if (3 == i) {
          mWednesday.setSelected(false);
        } else if (4 == i) {
          mThursday.setSelected(false);
        } else if (5 == i) {
          mFriday.setSelected(false);
        } else if (6 == i) {
          mSaturday.setSelected(false);
        }
      }
    }
  }

  public boolean isRing() {
    return mRing.isSelected();
  }

  public void setRing(boolean isRing) {
    mRing.setSelected(isRing);
  }

  public boolean isVibe() {
    return mVibe.isSelected();
  }

  public void setVibe(boolean isVibe) {
    mVibe.setSelected(isVibe);
  }

  /**
   * The shown text and the stored path are always set together, and the text view is marked
   * selected each time.
   */
  public void setRingtone(String text, String path) {
    mRingtone.setText(text);
    mRingtone.setSelected(true);
    mRingtonePath = path;
  }

  public String getRingtonePath() {
    return mRingtonePath;
  }

  public void setMdn(String mdn) {
    mMdn.setText(mdn);
  }

  public String getMdn() {
    return mMdn.getText().toString();
  }

  /**
   * SeekBar clamps values outside zero to its maximum; when the value changes, the listener's
   * onVolumeChange fires as well.
   */
  public void setVolume(int volume) {
    mVolumeSeekBar.setProgress(volume);
  }

  public int getVolume() {
    return mVolumeSeekBar.getProgress();
  }

  private View.OnClickListener mOnClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (v.getId() == mMonday.getId()
          || v.getId() == mTuesday.getId()
          || v.getId() == mWednesday.getId()
          || v.getId() == mThursday.getId()
          || v.getId() == mFriday.getId()
          || v.getId() == mSaturday.getId()
          || v.getId() == mSunday.getId()) {
        // Weekday, ring and vibration taps are handled here without telling the listener; the
        // owner reads them back through the getters.
        v.setSelected(!v.isSelected());
      } else if (v.getId() == mRing.getId() || v.getId() == mVibe.getId()) {
        v.setSelected(!v.isSelected());
      } else if (v.getId() == mRingtoneLayout.getId()) {
        if (mUserActionListener != null) {
          mUserActionListener.onRingtoneClick();
        }
      } else if (v.getId() == mContactLayout.getId()) {
        if (mUserActionListener != null) {
          mUserActionListener.onContactSearchClick();
        }
      } else if (v.getId() == mPlayStopBtn.getId()) {
        if (mUserActionListener != null) {
          // Passes the state being asked for, the opposite of the current mark, without changing
          // the mark itself; setPlayIng updates it.
          mUserActionListener.onPreListenClick(!mPlayStopBtn.isSelected());
        }
      }
    }
  };

  public void setUserActionListener(UserActionListener l) {
    mUserActionListener = l;
  }

  /**
   * Callbacks for the actions the box does not handle itself; each is skipped while no listener is
   * set.
   */
  public interface UserActionListener {
    void onVolumeChange(int i);

    void onPreListenClick(boolean play);

    void onRingtoneClick();

    void onContactSearchClick();
  }
}
