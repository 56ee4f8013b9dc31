/*
 * A settings row that inflates a title and a content text view into itself and lets callers set
 * each text; it has no click handling of its own.
 */
package com.syrorel.shakeit.presentation.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrorel.shakeit.R;

public class SettingItemView extends ConstraintLayout {
    public TextView titleView = null;
    public TextView contentView = null;

    public SettingItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both lookups depend on this inflation, and the setters fail if the layout lacks either
        // id.
        LayoutInflater.from(context).inflate(R.layout.setting_item, this, true);
        this.titleView = (TextView) findViewById(R.id.setting_title);
        this.contentView = (TextView) findViewById(R.id.setting_content);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setContent(String content) {
        this.contentView.setText(content);
    }
}
