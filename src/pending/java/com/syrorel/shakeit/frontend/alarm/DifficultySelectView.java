/*
 * Offers three mutually exclusive difficulty buttons and maps the current selection to an
 * AlarmInfo dismiss difficulty. initView inflates the layout and routes all three buttons to one
 * click listener, and that listener keeps at most one button selected. setDifficulty reuses the
 * same listener to preselect a value, so code-driven and user-driven selection follow the same
 * rule. getDifficulty reads the selected flags back, checking Hard first and then Normal.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

/**
 * 알람 설정 시, 난이도를 선택하는 View
 */
public class DifficultySelectView extends RelativeLayout {
    /**
     * Selected flags on these buttons hold the chosen difficulty; no separate field stores it.
     */
    public TextView hardButton;
    public TextView normalButton;
    public TextView easyButton;

    /**
     * Each constructor nulls the buttons and then calls initView, which assigns them;
     * clickListener is already set by its field initializer at that point.
     */
    public DifficultySelectView(Context context) {
        super(context);
        hardButton = null;
        normalButton = null;
        easyButton = null;
        initView(context);
    }

    public DifficultySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hardButton = null;
        normalButton = null;
        easyButton = null;
        initView(context);
    }

    public DifficultySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hardButton = null;
        normalButton = null;
        easyButton = null;
        initView(context);
    }

    /**
     * 현재 선택된 난이도를 알아냅니다.
     * @return Easy, Normal, Hard 중 하나를 반환합니다.
     */
    public AlarmInfo.AlarmDismissDifficulty getDifficulty() {
        // Easy is the fallback: when neither Hard nor Normal is selected, including when nothing
        // is selected yet, Easy is returned.
        AlarmInfo.AlarmDismissDifficulty difficulty;
        if (hardButton.isSelected()) {
            difficulty = AlarmInfo.AlarmDismissDifficulty.Hard;
        } else if (normalButton.isSelected()) {
            difficulty = AlarmInfo.AlarmDismissDifficulty.Normal;
        } else {
            difficulty = AlarmInfo.AlarmDismissDifficulty.Easy;
        }
        return difficulty;
    }

    public final void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        // Gets the inflater from the system service rather than from LayoutInflater.from; the
        // layout is still attached to this view.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.difficulty_select_view, this, true);

        hardButton = findViewById(R.id.difficulty_hard);
        normalButton = findViewById(R.id.difficulty_normal);
        easyButton = findViewById(R.id.difficulty_easy);

        hardButton.setOnClickListener(clickListener);
        normalButton.setOnClickListener(clickListener);
        easyButton.setOnClickListener(clickListener);
    }

    /**
     * 미리 선택되어있는 난이도를 설정합니다.
     * @param difficulty 난이도를 설정합니다.
     */
    public void setDifficulty(AlarmInfo.AlarmDismissDifficulty difficulty) {
        // Uses equals on the constant, so a null argument matches neither Hard nor Normal and
        // falls through to Easy.
        AlarmInfo.AlarmDismissDifficulty hardDifficulty = AlarmInfo.AlarmDismissDifficulty.Hard;
        AlarmInfo.AlarmDismissDifficulty normalDifficulty = AlarmInfo.AlarmDismissDifficulty.Normal;
        if (hardDifficulty.equals(difficulty)) {
            // Simulates a click so that the listener's exclusive-selection logic deselects the
            // other two buttons.
            clickListener.onClick(hardButton);
        } else if (normalDifficulty.equals(difficulty)) {
            clickListener.onClick(normalButton);
        } else {
            clickListener.onClick(easyButton);
        }
    }

    public OnClickListener clickListener = view -> {
        // Acts only when the tapped button is not already selected, so tapping the current choice
        // keeps it selected and the user cannot end up with none selected by tapping.
        if (view.getId() == hardButton.getId()) {
            if (!hardButton.isSelected()) {
                hardButton.setSelected(true);
                normalButton.setSelected(false);
                easyButton.setSelected(false);
            }
        } else if (view.getId() == normalButton.getId()) {
            if (!normalButton.isSelected()) {
                hardButton.setSelected(false);
                normalButton.setSelected(true);
                easyButton.setSelected(false);
            }
        } else if (view.getId() == easyButton.getId()) {
            if (!easyButton.isSelected()) {
                hardButton.setSelected(false);
                normalButton.setSelected(false);
                easyButton.setSelected(true);
            }
        }
    };
}
