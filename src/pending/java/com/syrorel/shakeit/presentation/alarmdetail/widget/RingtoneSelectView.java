/*
 * Shows the current ringtone name in a single row and reports a tap anywhere on the row through
 * RingtoneSelectListener. The view never picks a ringtone itself and only displays what
 * showRingtoneName is given.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;

public class RingtoneSelectView extends RelativeLayout {

  public TextView ringtoneText = null;

  public RingtoneSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    LayoutInflater.from(context).inflate(R.layout.ringtone_select_view, this, true);

    ringtoneText = findViewById(R.id.ringtone);

    // The whole row is the tap target, not just the text.
    setOnClickListener(clickListener);
  }

  /* listener */

  public interface RingtoneSelectListener {

    void onRingtoneClick();
  }

  public RingtoneSelectListener listener = null;

  public void setUserActionListener(RingtoneSelectListener listener) {
    this.listener = listener;
  }

  public OnClickListener clickListener = view -> {
    if(listener == null) return;

    listener.onRingtoneClick();
  };

  /* view controller */

  public void showRingtoneName(String name) {
    ringtoneText.setText(name);
    // Selecting the text after each update lets a long name scroll as a marquee if the layout
    // enables it.
    ringtoneText.setSelected(true);
  }
}
