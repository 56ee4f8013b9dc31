/*
 * Shows a face image for an alarm's dismiss type beside a bar whose width is a fraction of the
 * gauge's full width, with an optional title. onLayout stores that full width in totalWidth and
 * setGaugeBar reads it, so the bar can only be sized correctly once the view has been laid out.
 * The OneTouch type replaces the bar with a face background.
 */
package com.syrorel.shakeit.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;

public class DismissGauge extends LinearLayout
{
    /*****************************************************************************
     * [fields]
     ****************************************************************************/
    private Context context = null;
    private LinearLayout container = null;
    private ImageView faceView;
    private RelativeLayout totalLayout;
    private ImageView gaugeBar;
    private TextView titleView;
    /**
     * The width of totalLayout in pixels, updated on each layout pass; it is 0 until the first
     * pass.
     */
    private int totalWidth = 0;

    /*****************************************************************************
     * [ctor]
     ****************************************************************************/
    public DismissGauge(Context context)
    {
        super(context);
        init(context);
    }

    public DismissGauge(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DismissGauge(Context context, AttributeSet attrs, int defStyle)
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
        container= (LinearLayout)inflater.inflate(R.layout.dismiss_gauge, this, true);

        faceView = (ImageView)container.findViewById(R.id.dismiss_gauge_face);
        totalLayout = (RelativeLayout)container.findViewById(R.id.dismiss_gauge_total_layout);
        gaugeBar = (ImageView)container.findViewById(R.id.dismiss_gauge_gauge_bar);
        titleView = (TextView)container.findViewById(R.id.title);
    }

    /**
     * Only OneTouch changes more than the face image: it makes totalLayout transparent, shows the
     * face background and hides the bar. No other branch reverses these changes, so they remain if
     * the type is changed later. A null or unlisted type leaves everything as it was.
     */
    public void setType(AlarmInfoDto.AlarmDismissType type)
    {
        if (AlarmInfoDto.AlarmDismissType.Shake == type)
        {
            faceView.setImageResource(R.drawable.shake_face);
        }
        else if (AlarmInfoDto.AlarmDismissType.Shout == type)
        {
            faceView.setImageResource(R.drawable.shout_face);
        }
        else if (AlarmInfoDto.AlarmDismissType.Touch == type)
        {
            faceView.setImageResource(R.drawable.touch_face);
        }
        else if (AlarmInfoDto.AlarmDismissType.OneTouch == type)
        {
            faceView.setImageResource(R.drawable.onetouch_face);
            totalLayout.setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.face_background).setVisibility(VISIBLE);
            gaugeBar.setVisibility(GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        // The width is read after super.onLayout, so the children already have their new sizes.
        totalWidth = totalLayout.getWidth();
    }

    /**
     * Sets the bar width to totalWidth * rate, truncated to an int: with totalWidth 600, a rate of
     * 0.25 gives 150 px and 0.333 gives 199. The rate is not clamped. A new LayoutParams replaces
     * the old one, so the rules placing the bar right of the face and centred vertically are added
     * again on every call. FIT_XY stretches the image to fill the new width.
     */
    public void setGaugeBar(float rate)
    {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (int)(totalWidth * rate), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.RIGHT_OF, faceView.getId());
        gaugeBar.setLayoutParams(lp);

        gaugeBar.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setTitle(String title)
    {
        // A null or empty title leaves the current text unchanged.
        if (!TextUtils.isEmpty(title))
        {
            titleView.setText(title);
        }
    }
}
