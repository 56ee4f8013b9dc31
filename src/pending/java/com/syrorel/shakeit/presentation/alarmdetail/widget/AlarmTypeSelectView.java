/*
 * Shows two independently selectable image buttons, ring and vibe, and reports taps on them to a
 * registered AlarmTypeSelectListener. Taps only notify the listener. Selection state changes only
 * when the owner calls setRing or setVibe, and setting one never touches the other.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;

public class AlarmTypeSelectView extends RelativeLayout {

  public ImageView ringView = null;
  public ImageView vibeView = null;

  public AlarmTypeSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    LayoutInflater.from(context).inflate(R.layout.alarm_type_select_view, this, true);

    ringView = findViewById(R.id.alarm_type_ring);
    vibeView = findViewById(R.id.alarm_type_vibe);

    ringView.setOnClickListener(clickListener);
    vibeView.setOnClickListener(clickListener);
  }

  /* listener */

  public interface AlarmTypeSelectListener {

    void onRingSelected();

    void onVibeSelected();
  }

  public AlarmTypeSelectListener listener;

  public void setUserActionListener(AlarmTypeSelectListener listener) {
    this.listener = listener;
  }

  /**
   * This is a field initializer, so it already exists when the constructor registers it. It reads
   * listener at click time, so a listener set afterwards still receives taps.
   */
  public OnClickListener clickListener = view -> {
    if(listener == null) return;

    if(view.getId() == ringView.getId()) listener.onRingSelected();
    else if(view.getId() == vibeView.getId()) listener.onVibeSelected();
  };

  /* view controller */

  public void setRing(boolean flag) {
    ringView.setSelected(flag);
  }

  public void setVibe(boolean flag) {
    vibeView.setSelected(flag);
  }
}
