/*
 * A volume row with a seek bar and a pre-listen button that forwards user actions to one
 * VolumeChangeListener. The seek bar holds the volume, so setVolume and getVolume act on it
 * directly. The button's selected state is the playing flag, set by setPlayIng. A tap on the
 * button does not change that flag itself; it reports the wanted new state, and the caller
 * confirms it through setPlayIng.
 */
package com.syrorel.shakeit.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.syrorel.shakeit.R;

public class RingtoneVolumeSelectView extends RelativeLayout {
	private SeekBar volumeSeekBar = null;
	private ImageView preListenButton = null;
	private VolumeChangeListener listener = null;

	public RingtoneVolumeSelectView(Context context) {
		super(context);
		initView(context);
	}

	public RingtoneVolumeSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RingtoneVolumeSelectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.setBackgroundColor(Color.WHITE);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ringtone_volume_select_view, this, true);
        this.setGravity(Gravity.CENTER_VERTICAL);

		volumeSeekBar = (SeekBar) findViewById(R.id.ringtone_volume_seekbar);
        // Starts at full volume; no listener is set yet, so this change is reported to nobody.
        volumeSeekBar.setProgress(volumeSeekBar.getMax());
		volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (listener != null) {
					listener.onVolumeChanged(progress);
				}
			}
		});

		preListenButton = (ImageView) findViewById(R.id.alarm_setting_box_pre_listen);
		preListenButton.setOnClickListener(clickListener);

		findViewById(R.id.title).setSelected(true);
	}

    /**
     * The listener gets the opposite of this state on the next tap; while the button is selected,
     * a tap asks for false.
     */
    public void setPlayIng(boolean isPlayIng) {
        preListenButton.setSelected(isPlayIng);
    }

	public void setVolume(int volume) {
	    this.volumeSeekBar.setProgress(volume);
	}
	
	public int getVolume() {
	    return this.volumeSeekBar.getProgress();
	}
	
	public void setUserActionListener(VolumeChangeListener listener) {
	    this.listener = listener;
	}
	
	public interface VolumeChangeListener {
		void onVolumeChanged(int progress);
        void onPreListenChanged(boolean isPlayIng);
	}

	private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
			// clickListener is attached only to this button, so the check holds here; it matters
			// only if more views come to share clickListener.
			if (v.getId() == preListenButton.getId()) {
				if (listener != null) {
					listener.onPreListenChanged(!preListenButton.isSelected());
				}
			}
        }
    };
}
