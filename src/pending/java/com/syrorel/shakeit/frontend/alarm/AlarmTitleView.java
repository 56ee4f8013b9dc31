/*
 * White panel holding the alarm's title field. Each constructor inflates the same layout and binds
 * the EditText, getTitle reads its text, and setTitle writes the text and moves the cursor to its
 * end.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrorel.shakeit.R;

public class AlarmTitleView extends LinearLayout {

    public EditText titleEditText = null;

    public AlarmTitleView(Context context) {
        super(context);
        initView(context);
    }

    public AlarmTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AlarmTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getTitle() {
        return titleEditText.getText().toString();
    }

    public final void initView(Context context) {
        setBackgroundColor(Color.WHITE);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.alarm_title_view, this, true);

        titleEditText = findViewById(R.id.title);
        // The cursor starts at position 0 of the freshly inflated field.
        titleEditText.setSelection(0);
    }

    public void setTitle(String title) {
        titleEditText.setText(title);
        try {
            // Null or empty titles skip the cursor move; otherwise, e.g., "Work" puts the cursor
            // at 4. Any exception from setSelection is swallowed, so the text stays set either
            // way.
            if (!TextUtils.isEmpty(title)) {
                titleEditText.setSelection(title.length());
            }
        } catch (Exception e) {}
    }
}
