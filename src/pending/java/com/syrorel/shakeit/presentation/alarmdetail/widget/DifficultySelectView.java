/*
 * Offers three mutually exclusive difficulty options, hard, normal and easy, as text buttons and
 * reports the tapped one to a DifficultySelectListener as an AlarmDismissDifficulty value. Tapping
 * does not move the highlight. setDifficulty has to be called to select exactly one option and
 * deselect the other two.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmDismissDifficulty;

public class DifficultySelectView extends RelativeLayout {

  public TextView hardView = null;
  public TextView normalView = null;
  public TextView easyView = null;

  public DifficultySelectView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    // This does the same as LayoutInflater.from(context), which the sibling views use. Passing
    // true attaches the inflated layout to this view as its parent.
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.difficulty_select_view, this, true);

    hardView = findViewById(R.id.difficulty_hard);
    normalView = findViewById(R.id.difficulty_normal);
    easyView = findViewById(R.id.difficulty_easy);

    hardView.setOnClickListener(clickListener);
    normalView.setOnClickListener(clickListener);
    easyView.setOnClickListener(clickListener);
  }

  /* listener */

  public interface DifficultySelectListener {

    void onDifficultySelected(AlarmDismissDifficulty difficulty);
  }

  public DifficultySelectListener listener;

  public void setUserActionListener(DifficultySelectListener listener) {
    this.listener = listener;
  }

  /**
   * The listener is read at click time, so nothing is reported until setUserActionListener has
   * been given a non-null listener.
   */
  public OnClickListener clickListener = view -> {
    if(listener == null) return;

    if(view.getId() == hardView.getId()) listener.onDifficultySelected(AlarmDismissDifficulty.Hard);
    else if(view.getId() == normalView.getId()) listener.onDifficultySelected(AlarmDismissDifficulty.Normal);
    else if(view.getId() == easyView.getId()) listener.onDifficultySelected(AlarmDismissDifficulty.Easy);
  };

  /* view controller */

  public void setDifficulty(AlarmDismissDifficulty difficulty) {
    // Null leaves the current selection untouched.
    if(difficulty == null) return;

    if(AlarmDismissDifficulty.Hard.equals(difficulty)) {
      hardView.setSelected(true);
      normalView.setSelected(false);
      easyView.setSelected(false);
    } else if(AlarmDismissDifficulty.Normal.equals(difficulty)) {
      hardView.setSelected(false);
      normalView.setSelected(true);
      easyView.setSelected(false);
    } else {
      // Any non-null value that equals neither Hard nor Normal ends up here, so any other value
      // displays as Easy.
      hardView.setSelected(false);
      normalView.setSelected(false);
      easyView.setSelected(true);
    }
  }
}
