/*
 * Displays, without reporting taps, which dismiss method an alarm uses. setDismissType picks a
 * label string and a small icon drawn to the right of the text for each of the five
 * AlarmDismissType values it checks.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmDismissType;

public class DismissTypeView extends RelativeLayout {

  public TextView dismissTypeText;

  public DismissTypeView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    LayoutInflater.from(context).inflate(R.layout.dismiss_type_view, this, true);

    // A TextView only scrolls a marquee while it is selected, so marking the title selected
    // matters if the layout uses marquee ellipsizing.
    TextView titleText = findViewById(R.id.title);
    titleText.setSelected(true);

    dismissTypeText = findViewById(R.id.dismiss_type);
  }

  /* view controller */

  public void setDismissType(AlarmDismissType type) {
    // Null, or a type that matches none of the branches, keeps whatever label and icon were shown
    // before.
    if(type == null) return;

    if(AlarmDismissType.Shake == type) {
      dismissTypeText.setText(R.string.label_shaking);
      // The arguments are left, top, right and bottom resource ids, and 0 means no drawable, so
      // only the right side gets an icon.
      dismissTypeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_shaking_s_on, 0);
    } else if(AlarmDismissType.Shout == type) {
      dismissTypeText.setText(R.string.label_shouting);
      dismissTypeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_shout_s_on, 0);
    } else if(AlarmDismissType.Touch == type) {
      dismissTypeText.setText(R.string.label_touch);
      dismissTypeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_touch_s_on, 0);
    } else if(AlarmDismissType.Random == type) {
      dismissTypeText.setText(R.string.label_random);
      dismissTypeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_random_s_on, 0);
    } else if(AlarmDismissType.OneTouch == type) {
      dismissTypeText.setText(R.string.label_one_touch);
      dismissTypeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_onetouch_s_on, 0);
    }
  }
}
