/*
 * Shows, read-only, which dismiss action an alarm uses, as a text label with a matching icon.
 * initView inflates the layout and keeps a reference to the type text view. setDismissType picks
 * the label and icon for each known AlarmInfo dismiss type and stores the value, which
 * getDismissType returns unchanged. No click handling is set here.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

/**
 * 알람을 끄기 위하여 진행해야하는 행동타입을 알려주는 View.
 */
public class DismissTypeView extends RelativeLayout {
    public TextView typeText;
    /**
     * Holds the last value passed to setDismissType; it stays null until that method is called.
     */
    public AlarmInfo.AlarmDismissType dismissType = null;
    public DismissTypeView(Context context) {
        super(context);
        initView(context);
    }

    public DismissTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DismissTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 현재 설정된 DismissType을 가져옵니다.
     * @return 알람을 끄기 위한 방법을 반환합니다.
     */
    public AlarmInfo.AlarmDismissType getDismissType() {
        return dismissType;
    }

    public final void initView(Context context) {
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.dismiss_type_view, this, true);
        // The title view is not kept as a field; only its selected state is set here.
        TextView titleText = findViewById(R.id.title);
        titleText.setSelected(true);
        typeText = findViewById(R.id.dismiss_type);
    }

    /**
     * 알람을 끄기 위한 방법을 설정합니다.
     * @param dismissType 알람 끄기를 위한 방법입니다.
     */
    public void setDismissType(AlarmInfo.AlarmDismissType dismissType) {
        AlarmInfo.AlarmDismissType shakeType = AlarmInfo.AlarmDismissType.Shake;
        AlarmInfo.AlarmDismissType shoutType = AlarmInfo.AlarmDismissType.Shout;
        AlarmInfo.AlarmDismissType touchType = AlarmInfo.AlarmDismissType.Touch;
        AlarmInfo.AlarmDismissType randomType = AlarmInfo.AlarmDismissType.Random;
        AlarmInfo.AlarmDismissType oneTouchType = AlarmInfo.AlarmDismissType.OneTouch;

        // Compares by reference, which is valid for enum constants. The drawable goes in the
        // right-hand slot, after the text.
        if (shakeType == dismissType) {
            typeText.setText(R.string.label_shaking);
            typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_shaking_s_on, 0);
        } else if (shoutType == dismissType) {
            typeText.setText(R.string.label_shouting);
            typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_shout_s_on, 0);
        } else if (touchType == dismissType) {
            typeText.setText(R.string.label_touch);
            typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_touch_s_on, 0);
        } else if (randomType == dismissType) {
            typeText.setText(R.string.label_random);
            typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_random_s_on, 0);
        } else if (oneTouchType == dismissType) {
            typeText.setText(R.string.label_one_touch);
            typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_onetouch_s_on, 0);
        }
        // Stored even when no branch matched, such as null or a type outside the five handled. In
        // that case the label and icon keep their previous content while getDismissType returns
        // the new value.
        this.dismissType = dismissType;
    }
}
