/*
 * A settings row showing a title and a check box; a tap anywhere on the row flips the box and
 * sends the new state to a CheckedChangeListener. setTitle and setChecked only change what is
 * displayed. setChecked does not call the listener, so only taps reach it.
 */
package com.syrorel.shakeit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.util.DisplayUtil;

public class CheckableSettingItemView extends RelativeLayout
{
    /*****************************************************************************
     * [classes]
     ****************************************************************************/
    public interface CheckedChangeListener
    {
        public void onChecked(boolean isChecked);
    }

    /*****************************************************************************
     * [fields]
     ****************************************************************************/
    private Context context = null;
    private RelativeLayout container = null;
    private TextView titleView = null;
    private CheckBox checkBox = null;
    /**
     * Null until setUserActionListener is called; taps still toggle the box while it is null.
     */
    private CheckedChangeListener listener;

    /*****************************************************************************
     * [ctor]
     ****************************************************************************/
    public CheckableSettingItemView(Context context)
    {
        super(context);
        init(context);
    }

    public CheckableSettingItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public CheckableSettingItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /*****************************************************************************
     * [methods]
     ****************************************************************************/
    private void init(Context context)
    {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, the inflater returns this view, so container is this row
        // and the layout's children become its children.
        container= (RelativeLayout)inflater.inflate(R.layout.checkable_setting_item, this, true);

        // Sets left and right padding to DisplayUtil.dpToPx(context, 16); top and bottom padding
        // are zero.
        setPadding(DisplayUtil.dpToPx(this.context, 16), 0, DisplayUtil.dpToPx(this.context, 16), 0);

        titleView = (TextView)container.findViewById(R.id.setting_title);
        checkBox = (CheckBox)container.findViewById(R.id.setting_check_box);

        // The listener goes on the row itself, so the whole row is the touch target. clickListener
        // already holds its value from the field initializer when this runs.
        setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The box is flipped before the listener is called, so the listener gets the new
            // state: an unchecked box becomes checked and onChecked(true) is sent.
            checkBox.setChecked(!checkBox.isChecked());

            if (listener != null)
            {
                listener.onChecked(checkBox.isChecked());
            }
        }
    };

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setChecked(boolean isChecked)
    {
        checkBox.setChecked(isChecked);
    }

    public void setUserActionListener(CheckedChangeListener checkedListener)
    {
        listener = checkedListener;
    }
}
