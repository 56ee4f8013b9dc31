package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.syrorel.shakeit.R;

/**
 * 홈버튼 눌렀을 때, 화면 전환을 막을 것인지 설정하는 화면
 */
public class HomeButtonDisableView extends RelativeLayout {
    /**
     * The switch's checked state is the only storage for the home button setting. There is no
     * separate field.
     */
    public SwitchCompat toggleSwitch = null;

    public HomeButtonDisableView(Context context) {
        super(context);
        initView(context);
    }

    public HomeButtonDisableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeButtonDisableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);

        LayoutInflater.from(context).inflate(R.layout.home_button_disable_view, this, true);
        toggleSwitch = (SwitchCompat)findViewById(R.id.toggle);
        View titleText = findViewById(R.id.title);
        // Same selected-state trick as the other setting views' titles. It does not mean a user
        // choice.
        titleText.setSelected(true);
    }


    /**
     * 홈버튼을 비활성화 할지 설정합니다.
     * @param isHomeButtonDisabled true일 경우 홈버튼이 비활성화 됩니다.
     */
    public void setHomeButtonDisabled(boolean isHomeButtonDisabled) {
        toggleSwitch.setChecked(isHomeButtonDisabled);
    }

    /**
     * 홈버튼이 비활성화 상태인지 가져옵니다.
     * @return 홈버튼 비활성화 상태이면 true를 반환합니다.
     */
    public boolean isHomeButtonDisabled() {
        return toggleSwitch.isChecked();
    }
}
