/*
 * A settings row that inflates checkable_setting_item into itself, pads 16 dp left and right, and
 * toggles a checkbox on row clicks. When a CheckListener is set, a click only reports the would-be
 * state and leaves the box unchanged, so the listener must call setChecked to show it. Without a
 * listener the row flips the box itself.
 */
package com.syrorel.shakeit.frontend.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alarm.app.util.DisplayUtil;

import com.syrorel.shakeit.R;

public class CheckableSettingItemView extends ConstraintLayout {


    public interface CheckListener {
        void onChecked(boolean checked);
    }

    public TextView titleView = null;
    public CheckBox checkBox = null;
    public CheckListener listener;
    /**
     * The new state is the inverse of the box's current state; for example, an unchecked box
     * yields true.
     */
    public OnClickListener clickListener = v -> {
        boolean isChecked = !checkBox.isChecked();
        CheckListener l = listener;
        if (l != null) {
            l.onChecked(isChecked);
        } else {
            checkBox.setChecked(isChecked);
        }
    };

    public CheckableSettingItemView(Context context) {
        super(context);
        initView(context);
    }

    public CheckableSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckableSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setListener(CheckListener l) {
        listener = l;
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     * Every constructor runs this, so titleView and checkBox are bound before setTitle or
     * setChecked can be called. Until then they hold their null initial values.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.checkable_setting_item, this, true);
        setPadding(DisplayUtil.dpToPx(context, 16), 0, DisplayUtil.dpToPx(context, 16), 0);
        titleView = findViewById(R.id.setting_title);
        checkBox = findViewById(R.id.setting_check_box);
        // The listener is attached to the whole row, not just the checkbox, so tapping anywhere on
        // the row toggles it.
        setOnClickListener(clickListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
