/*
 * A settings row with a title and a check box: tapping anywhere on the row flips the box and
 * reports the new state to an optional listener. Setting the state from code through setChecked
 * changes the box without notifying the listener.
 */
package com.syrorel.shakeit.presentation.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrorel.shakeit.R;

public class CheckableSettingItemView extends ConstraintLayout {
    public TextView titleView = null;
    public CheckBox checkBox = null;
    public UserActionListener userActionListener;
    // Toggles the check box and reports the new state to the listener.
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CheckBox checkBox = CheckableSettingItemView.this.checkBox;
            checkBox.setChecked(!checkBox.isChecked());
            // The listener is optional; with none set, the box is still toggled.
            if (CheckableSettingItemView.this.userActionListener != null) {
                CheckableSettingItemView.this.userActionListener.onChecked(CheckableSettingItemView.this.checkBox.isChecked());
            }
        }
    };

    public CheckableSettingItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attaching to this view makes the inflated layout its children, so the lookups below find
        // the title and the check box. setTitle and the click handler assume both ids exist in
        // that layout.
        LayoutInflater.from(context).inflate(R.layout.checkable_setting_item, this, true);
        this.titleView = (TextView) findViewById(R.id.setting_title);
        this.checkBox = (CheckBox) findViewById(R.id.setting_check_box);
        setOnClickListener(this.clickListener);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
    }

    public void setUserActionListener(UserActionListener userActionListener) {
        this.userActionListener = userActionListener;
    }

    public interface UserActionListener {
        void onChecked(boolean checked);
    }
}
