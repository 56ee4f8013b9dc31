/*
 * A settings row with a title text and a content text, inflated from setting_item into the view
 * itself with 16 dp horizontal padding. Each constructor calls initView to bind titleView and
 * contentView, and setTitle and setContent then only set text on those views.
 */
package com.syrorel.shakeit.frontend.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alarm.app.util.DisplayUtil;

import com.syrorel.shakeit.R;

public class SettingItemView extends ConstraintLayout {

    public TextView titleView = null;
    public TextView contentView = null;

    public SettingItemView(Context context) {
        super(context);
        initView(context);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the inflated children become children of this ConstraintLayout
        // and findViewById finds them directly.
        LayoutInflater.from(context).inflate(R.layout.setting_item, this, true);
        // Only left and right get 16 dp; top and bottom are 0, so vertical spacing comes from the
        // layout.
        setPadding(DisplayUtil.dpToPx(context, 16), 0, DisplayUtil.dpToPx(context, 16), 0);
        titleView = findViewById(R.id.setting_title);
        contentView = findViewById(R.id.setting_content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
