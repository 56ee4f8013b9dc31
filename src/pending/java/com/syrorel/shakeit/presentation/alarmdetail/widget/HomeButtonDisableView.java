/*
 * Shows a titled on/off switch for disabling the home button. No change listener is attached, so
 * callers read its state from the public toggleSwitch field and set it with setHomeButtonDisabled.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.syrorel.shakeit.R;

public class HomeButtonDisableView extends RelativeLayout {

  public SwitchCompat toggleSwitch = null;

  public HomeButtonDisableView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    LayoutInflater.from(context).inflate(R.layout.home_button_disable_view, this, true);

    toggleSwitch = findViewById(R.id.toggle);

    // Marks the title selected, which lets it scroll as a marquee if the layout enables that.
    findViewById(R.id.title).setSelected(true);
  }

  /* view controller */

  public void setHomeButtonDisabled(boolean flag) {
    toggleSwitch.setChecked(flag);
  }
}
