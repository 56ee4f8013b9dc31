/*
 * Combines a time display with four dismiss-type options (shake, shout, touch, random) in one
 * horizontal row and keeps the chosen type. init inflates the layout into this view and registers
 * one shared click listener on the time area and all four option containers. A tap on the time
 * area is forwarded to OnUserActionListener. A tap on an option marks that option's children
 * selected, clears the other three, stores the type and notifies OnDismissTypeChangedListener.
 * setDismissType reuses that same path through performClick, and time values pass straight through
 * to the inner TimeSelectView.
 */
package com.syrorel.shakeit.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;

public class TimeDismissTypeSelectView extends LinearLayout {

    /**
     * Receives taps on the time area; this view only forwards the tap, so the host decides what
     * happens after onTimeClicked.
     */
    public interface OnUserActionListener {
        void onTimeClicked();
    }

    /**
     * One method per option container, called on a change of selected type and only after the
     * stored dismissType has already been updated.
     */
    public interface OnDismissTypeChangedListener {
        void onShakeSelected();
        void onShoutSelected();
        void onTouchSelected();
        void onRandomSelected();
    }

    private Context context = null;
    /**
     * Same object as this view, because inflate with attachToRoot true returns the parent it
     * attached to.
     */
    private LinearLayout rootLayout = null;
    private TimeSelectView timeSelectView = null;
    private LinearLayout shakingTypeLayout = null;
    private LinearLayout shoutingTypeLayout = null;
    private LinearLayout touchTypeLayout = null;
    private LinearLayout randomTypeLayout = null;
    /**
     * Both listeners are optional; every callback is null-checked, so without listeners the view
     * still updates its selection state and stored type.
     */
    private OnUserActionListener userActionListener = null;
    private OnDismissTypeChangedListener dismissTypeChangedListener = null;
    /**
     * Null until a type is set or tapped; getAlarmDismissType returns it as is.
     */
    private AlarmInfoDto.AlarmDismissType dismissType = null;

    public TimeDismissTypeSelectView(Context context) {
        super(context);
        init(context);
    }

    public TimeDismissTypeSelectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    /**
     * TargetApi tells lint that this three-argument super call is only reached on API 11 and
     * later.
     */
    @TargetApi(11)
    public TimeDismissTypeSelectView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    /**
     * Called from every constructor right after super, so the inflated children exist before any
     * setter can be used.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this puts the layout's views inside this view; the returned root is this
        // view itself, which is why the LinearLayout cast holds.
        rootLayout = (LinearLayout)layoutInflater.inflate(R.layout.time_dismiss_type_select_view, this, true);
        // Set in code after super has applied the XML attributes, so these values replace any
        // orientation or gravity given there.
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        // findViewById returns null for an absent id, and the setOnClickListener calls below would
        // then throw NullPointerException, so the layout must contain all five ids.
        timeSelectView = (TimeSelectView)rootLayout.findViewById(R.id.time_select_view);
        shakingTypeLayout = (LinearLayout)rootLayout.findViewById(R.id.dismiss_type_shaking);
        shoutingTypeLayout = (LinearLayout)rootLayout.findViewById(R.id.dismiss_type_shouting);
        touchTypeLayout = (LinearLayout)rootLayout.findViewById(R.id.dismiss_type_touch);
        randomTypeLayout = (LinearLayout)rootLayout.findViewById(R.id.dismiss_type_random);

        // clickListener is already assigned here because instance field initializers run after
        // super returns and before the constructor body calls init.
        timeSelectView.setOnClickListener(clickListener);
        shakingTypeLayout.setOnClickListener(clickListener);
        shoutingTypeLayout.setOnClickListener(clickListener);
        touchTypeLayout.setOnClickListener(clickListener);
        randomTypeLayout.setOnClickListener(clickListener);
    }

    public void setUserActionListener(OnUserActionListener listener) {
        this.userActionListener = listener;
    }

    public void setOnDismissTypeChangedListener(OnDismissTypeChangedListener listener) {
        this.dismissTypeChangedListener = listener;
    }

    /**
     * performClick runs the shared click listener, so Shake, Shout, Touch or Random updates the
     * highlight and fires the matching callback just as a tap would; for example
     * setDismissType(Touch) calls onTouchSelected when a listener is set.
     */
    public void setDismissType(AlarmInfoDto.AlarmDismissType type) {
        if (AlarmInfoDto.AlarmDismissType.Shake == type) {
            shakingTypeLayout.performClick();
        }
        else if (AlarmInfoDto.AlarmDismissType.Shout == type) {
            shoutingTypeLayout.performClick();
        }
        else if (AlarmInfoDto.AlarmDismissType.Touch == type) {
            touchTypeLayout.performClick();
        }
        else if (AlarmInfoDto.AlarmDismissType.Random == type) {
            randomTypeLayout.performClick();
        }

        // Assigned again after the click so the stored type equals the argument even when no
        // branch matched, as with null, in which case the highlight is left as it was.
        this.dismissType = type;
    }

    public AlarmInfoDto.AlarmDismissType getAlarmDismissType() {
        return dismissType;
    }

    /**
     * Delegates to TimeSelectView, which keeps the 24-hour values and shows 12-hour text.
     */
    public void setTime(int hour, int min) {
        timeSelectView.setTime(hour, min);
    }

    public int getHour() {
        return timeSelectView.getHour();
    }

    public int getMin() {
        return timeSelectView.getMin();
    }

    /**
     * Held in a field so init can register this one instance on all five views; it tells them
     * apart by the clicked view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == timeSelectView.getId()) {
                if (null != userActionListener) {
                    userActionListener.onTimeClicked();
                }
            }
            else if (v.getId() == shakingTypeLayout.getId()) {
                // Marks this option's children selected and clears the children of the other
                // three, so only the tapped option shows as selected.
                if (!shakingTypeLayout.isSelected()) {
                    for (int i = 0; i < shakingTypeLayout.getChildCount(); i++) {
                        shakingTypeLayout.getChildAt(i).setSelected(true);
                    }
                    for (int i = 0; i < shoutingTypeLayout.getChildCount(); i++) {
                        shoutingTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < touchTypeLayout.getChildCount(); i++) {
                        touchTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < randomTypeLayout.getChildCount(); i++) {
                        randomTypeLayout.getChildAt(i).setSelected(false);
                    }

                    // The type is stored before the callback, so a listener that calls
                    // getAlarmDismissType already sees Shake.
                    dismissType = AlarmInfoDto.AlarmDismissType.Shake;
                    if (null != dismissTypeChangedListener) {
                        dismissTypeChangedListener.onShakeSelected();
                    }
                }
            }
            else if (v.getId() == shoutingTypeLayout.getId()) {
                // Same sequence as the shake branch: highlight the shout option, clear the other
                // three, store Shout, then notify.
                if (!shoutingTypeLayout.isSelected()) {
                    for (int i = 0; i < shoutingTypeLayout.getChildCount(); i++) {
                        shoutingTypeLayout.getChildAt(i).setSelected(true);
                    }
                    for (int i = 0; i < shakingTypeLayout.getChildCount(); i++) {
                        shakingTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < touchTypeLayout.getChildCount(); i++) {
                        touchTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < randomTypeLayout.getChildCount(); i++) {
                        randomTypeLayout.getChildAt(i).setSelected(false);
                    }

                    dismissType = AlarmInfoDto.AlarmDismissType.Shout;
                    if (null != dismissTypeChangedListener) {
                        dismissTypeChangedListener.onShoutSelected();
                    }
                }
            }
            else if (v.getId() == touchTypeLayout.getId()) {
                // Same sequence for touch: clear shout and shake, highlight touch, clear random,
                // store Touch, then notify.
                if (!touchTypeLayout.isSelected()) {
                    for (int i = 0; i < shoutingTypeLayout.getChildCount(); i++) {
                        shoutingTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < shakingTypeLayout.getChildCount(); i++) {
                        shakingTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < touchTypeLayout.getChildCount(); i++) {
                        touchTypeLayout.getChildAt(i).setSelected(true);
                    }
                    for (int i = 0; i < randomTypeLayout.getChildCount(); i++) {
                        randomTypeLayout.getChildAt(i).setSelected(false);
                    }

                    dismissType = AlarmInfoDto.AlarmDismissType.Touch;
                    if (null != dismissTypeChangedListener) {
                        dismissTypeChangedListener.onTouchSelected();
                    }
                }
            }
            else if (v.getId() == randomTypeLayout.getId()) {
                // Same sequence for random: clear the other three, highlight random, store Random,
                // then notify.
                if (!randomTypeLayout.isSelected()) {
                    for (int i = 0; i < shoutingTypeLayout.getChildCount(); i++) {
                        shoutingTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < shakingTypeLayout.getChildCount(); i++) {
                        shakingTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < touchTypeLayout.getChildCount(); i++) {
                        touchTypeLayout.getChildAt(i).setSelected(false);
                    }
                    for (int i = 0; i < randomTypeLayout.getChildCount(); i++) {
                        randomTypeLayout.getChildAt(i).setSelected(true);
                    }

                    dismissType = AlarmInfoDto.AlarmDismissType.Random;
                    if (null != dismissTypeChangedListener) {
                        dismissTypeChangedListener.onRandomSelected();
                    }
                }
            }
        }
    };
}
