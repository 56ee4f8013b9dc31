/*
 * Combines a volume slider with a preview button and forwards both to a
 * RingtoneVolumeSelectListener: moving the slider calls onVolumeChanged, and tapping the button
 * calls onPreListenClick. The owner shows playback state by calling setPlayIng and restores a
 * stored level with setVolume.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.syrorel.shakeit.R;

public class RingtoneVolumeSelectView extends RelativeLayout {

  public SeekBar volumeSeekBar = null;
  public ImageView preListenView = null;

  public RingtoneVolumeSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    LayoutInflater.from(context).inflate(R.layout.ringtone_volume_select_view, this, true);

    setGravity(Gravity.CENTER_VERTICAL);

    volumeSeekBar = findViewById(R.id.ringtone_volume_seekbar);
    // The slider starts at its maximum. This runs before the change listener is attached, so it
    // triggers no callback.
    volumeSeekBar.setProgress(volumeSeekBar.getMax());
    volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a programmatic change made through setVolume also reaches
        // onVolumeChanged with the bar's new progress value.
        if(listener == null) return;

        listener.onVolumeChanged(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    preListenView = findViewById(R.id.alarm_setting_box_pre_listen);
    preListenView.setOnClickListener(clickListener);

    findViewById(R.id.title).setSelected(true);
  }

  /* listener */

  public interface RingtoneVolumeSelectListener {

    void onPreListenClick();

    void onVolumeChanged(int volume);
  }

  public RingtoneVolumeSelectListener listener = null;

  public void setUserActionListener(RingtoneVolumeSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Only taps on the preview button are reported, and nothing happens while no listener is set.
   */
  public OnClickListener clickListener = view -> {
    if(view.getId() == preListenView.getId() && listener != null) {
      listener.onPreListenClick();
    }
  };

  /* view controller */

  public void setPlayIng(boolean flag) {
    preListenView.setSelected(flag);
  }

  public void setVolume(int volume) {
    volumeSeekBar.setProgress(volume);
  }
}
