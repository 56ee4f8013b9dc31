/*
 * Offers hard, normal and easy difficulty choices that act like radio buttons: a click selects the
 * tapped option and clears the other two. The selected state of the three text views holds the
 * choice, and getDifficulty maps it to AlarmInfoDto.AlarmDismissDifficulty. setDifficulty reuses
 * the click handler, so a value set in code follows the same one-selected rule.
 */
package com.syrorel.shakeit.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;

public class DifficultySelectView extends RelativeLayout
{
    /*****************************************************************************
     * [fields]
     ****************************************************************************/
    private TextView hardView = null;
    private TextView normalView = null;
    private TextView easyView = null;

    /*****************************************************************************
     * [ctor]
     ****************************************************************************/
    public DifficultySelectView(Context context)
    {
        super(context);
        init(context);
    }

    public DifficultySelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DifficultySelectView(Context context, AttributeSet attrs, int defStyle)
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
        inflater.inflate(R.layout.difficulty_select_view, this, true);

        hardView = (TextView)findViewById(R.id.difficulty_hard);
        normalView = (TextView)findViewById(R.id.difficulty_normal);
        easyView = (TextView)findViewById(R.id.difficulty_easy);

        hardView.setOnClickListener(clickListener);
        normalView.setOnClickListener(clickListener);
        easyView.setOnClickListener(clickListener);
    }

    /**
     * Clicking the option that is already selected changes nothing, so a click never leaves all
     * three cleared. Example: with normal selected, tapping hard sets hard to selected and normal
     * and easy to not selected.
     */
    private View.OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == hardView.getId())
            {
                if (!hardView.isSelected())
                {
                    hardView.setSelected(true);
                    normalView.setSelected(false);
                    easyView.setSelected(false);
                }
            }
            else if (v.getId() == normalView.getId())
            {
                if (!normalView.isSelected())
                {
                    hardView.setSelected(false);
                    normalView.setSelected(true);
                    easyView.setSelected(false);
                }
            }
            else if (v.getId() == easyView.getId())
            {
                if (!easyView.isSelected())
                {
                    hardView.setSelected(false);
                    normalView.setSelected(false);
                    easyView.setSelected(true);
                }
            }
        }
    };

    /**
     * Checks hard, then normal, and otherwise returns Easy, so Easy is also the answer when none
     * of the three views is selected.
     */
    public AlarmInfoDto.AlarmDismissDifficulty getDifficulty()
    {
        return (hardView.isSelected()) ? AlarmInfoDto.AlarmDismissDifficulty.Hard :
                (normalView.isSelected()) ? AlarmInfoDto.AlarmDismissDifficulty.Normal :
                        AlarmInfoDto.AlarmDismissDifficulty.Easy;
    }

    /**
     * Goes through clickListener.onClick, so the chosen option becomes the only selected one. The
     * enum constant is the receiver of equals, so a null difficulty falls to the else branch and
     * selects Easy, as does any value other than Hard or Normal.
     */
    public void setDifficulty(AlarmInfoDto.AlarmDismissDifficulty difficulty)
    {
        if (AlarmInfoDto.AlarmDismissDifficulty.Hard.equals(difficulty))
        {
            clickListener.onClick(hardView);
        }
        else if (AlarmInfoDto.AlarmDismissDifficulty.Normal.equals(difficulty))
        {
            clickListener.onClick(normalView);
        }
        else
        {
            clickListener.onClick(easyView);
        }
    }
}
