/*
 * Combines a volume seek bar with a pre-listen toggle button. initView inflates the layout, starts
 * the seek bar at its maximum, and wires a VolumeSeekBarListener and a click listener to the
 * button. A click on the button asks the owner reached through the registered pre-listen listener
 * to start or stop playback. setPreListenSelected updates the button's selected state.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.frontend.alarm.setting.listener.PreListenHandler;
import app.frontend.alarm.setting.listener.VolumeSeekBarListener;

import com.syrorel.shakeit.R;

/**
 * 볼륨 설정 및 미리듣기 view
 */
public class RingtoneVolumeSelectView extends RelativeLayout {

    public SeekBar volumeSeekBar = null;
    public ImageView preListenButton = null;

    public RingtoneVolumeSelectView(Context context) {
        super(context);
        initView(context);
    }

    public RingtoneVolumeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RingtoneVolumeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 주어진 view에 설정된 미리듣기 리스너를 반환합니다.
     */
    public static PreListenListener getPreListenListener(RingtoneVolumeSelectView view) {
        // Static accessor for the listener field; it returns null if setPreListenListener was
        // never called.
        return view.preListenListener;
    }

    public int getVolume() {
        // Returns the raw seek bar progress, which lies between 0 and the seek bar's max and is
        // not converted into any other volume scale.
        return volumeSeekBar.getProgress();
    }

    public void setVolume(int volumeProgress) {
        volumeSeekBar.setProgress(volumeProgress);
    }

    public interface PreListenListener{
    }
    public PreListenListener preListenListener = null;
    public void setPreListenListener(PreListenListener listener){
        preListenListener = listener;
    }
    public void setPreListenSelected(boolean isSelected){
        preListenButton.setSelected(isSelected);
    }

    public final void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.ringtone_volume_select_view, this, true);
        this.setGravity(Gravity.CENTER_VERTICAL);

        volumeSeekBar = findViewById(R.id.ringtone_volume_seekbar);
        // Starts at full volume, so getVolume returns the max until setVolume or the user moves
        // the bar.
        volumeSeekBar.setProgress(volumeSeekBar.getMax());
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

        preListenButton = findViewById(R.id.alarm_setting_box_pre_listen);
        preListenButton.setOnClickListener(clickListener);

        View titleText = findViewById(R.id.title);
        titleText.setSelected(true);
    }

    public View.OnClickListener clickListener = v -> {
        if(v.getId() == preListenButton.getId() && null != preListenListener){
            // Computes the requested state from the current selection but does not change the
            // button itself; the button shows the new state only after setPreListenSelected is
            // called.
            boolean isSelected = ! preListenButton.isSelected();
            // The registered listener must be a PreListenHandler, because this cast is needed to
            // reach its owner.
            PreListenHandler temp = (PreListenHandler) preListenListener;
            if(isSelected) temp.owner.startPreListen();
            else temp.owner.stopPreListen();
        }
    };
}
