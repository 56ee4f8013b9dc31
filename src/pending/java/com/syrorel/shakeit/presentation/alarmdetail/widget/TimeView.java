/*
 * Displays an alarm time and its AM/PM marker in two public text fields that callers fill in
 * directly. A tap anywhere on the view is reported through TimeClickListener.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;

public class TimeView extends RelativeLayout {

  public TextView timeText;
  public TextView ampmText;

  public TimeView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    LayoutInflater.from(context).inflate(R.layout.time_view, this, true);

    timeText = findViewById(R.id.time);
    ampmText = findViewById(R.id.ampm);

    setOnClickListener(clickListener);
  }

  /* listener */

  public interface TimeClickListener {

    void onTimeClick();
  }

  public TimeClickListener listener;

  public void setUserActionListener(TimeClickListener listener) {
    this.listener = listener;
  }

  /**
   * This anonymous class behaves like the lambdas in the sibling views. It is created before the
   * constructor body runs and reads listener on each click.
   */
  public OnClickListener clickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      if(listener == null) return;

      listener.onTimeClick();
    }
  };

}
