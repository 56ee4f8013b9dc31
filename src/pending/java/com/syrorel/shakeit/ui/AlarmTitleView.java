/*
 * Wraps an EditText holding an alarm's title, puts the cursor at the end when a title is set, and
 * returns the current text on request.
 */
package com.syrorel.shakeit.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrorel.shakeit.R;

public class AlarmTitleView extends LinearLayout
{
    /*****************************************************************************
     * [fields]
     ****************************************************************************/
    private EditText titleEdit = null;

    /*****************************************************************************
     * [ctor]
     ****************************************************************************/
    public AlarmTitleView(Context context)
    {
        super(context);
        init(context);
    }

    public AlarmTitleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AlarmTitleView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /*****************************************************************************
     * [methods]
     ****************************************************************************/
    private void init(Context context)
    {
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.alarm_title_view, this, true);
        titleEdit = (EditText)findViewById(R.id.title);
        // On a fresh view the cursor starts at index 0.
        titleEdit.setSelection(0);
    }

    /**
     * setText runs before setSelection so that title.length() is a valid index; "Wake", for
     * example, places the cursor at 4, after the last character. A null or empty title skips the
     * selection call.
     */
    public void setTitle(String title)
    {
        titleEdit.setText(title);
        if (!TextUtils.isEmpty(title))
        {
            titleEdit.setSelection(title.length());
        }
    }

    /**
     * Returns the text as it is now, including any edits the user made after setTitle.
     */
    public String getTitle()
    {
        return titleEdit.getText().toString();
    }
}
