/*
 * Lets the user switch ringing and vibration on or off using two icons whose selected state holds
 * the choice. A click toggles one icon without touching the other, so both, either or neither may
 * be selected. The getters and setters read and write that selected state directly.
 */
package com.syrorel.shakeit.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;

public class AlarmTypeSelectView extends RelativeLayout
{
    /*****************************************************************************
     * [fields]
     ****************************************************************************/
    private ImageView ringIcon = null;
    private ImageView vibeIcon = null;

    /*****************************************************************************
     * [ctor]
     ****************************************************************************/
    public AlarmTypeSelectView(Context context)
    {
        super(context);
        init(context);
    }

    public AlarmTypeSelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public AlarmTypeSelectView(Context context, AttributeSet attrs, int defStyle)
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
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alarm_type_select_view, this, true);

        ringIcon = (ImageView)findViewById(R.id.alarm_type_ring);
        vibeIcon = (ImageView)findViewById(R.id.alarm_type_vibe);

        // clickListener is set by a field initializer, which runs before the constructor body
        // calls init, so the listener is already non-null here.
        ringIcon.setOnClickListener(clickListener);
        vibeIcon.setOnClickListener(clickListener);
    }

    public boolean isRingSelected()
    {
        return ringIcon.isSelected();
    }

    /**
     * Writes the state directly and does not toggle it, so calling this with the current value
     * changes nothing.
     */
    public void setRing(boolean isRing)
    {
        ringIcon.setSelected(isRing);
    }

    public boolean isVibeSelected()
    {
        return vibeIcon.isSelected();
    }

    public void setVibe(boolean isVibe)
    {
        vibeIcon.setSelected(isVibe);
    }

    /**
     * Flips the selected state of the tapped icon. The id check limits this to the two icons,
     * which are also the only views given this listener.
     */
    private View.OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == ringIcon.getId() || v.getId() == vibeIcon.getId())
            {
                v.setSelected(!v.isSelected());
            }
        }
    };
}
