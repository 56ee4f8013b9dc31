/*
 * Progress gauge for dismissing an alarm. setType picks the icon and face pictures, and
 * setGaugeBar sizes the filled bar as a fraction of the full bar's width. That width is cached in
 * onLayout, so the gauge must be laid out before setGaugeBar can give a width above zero.
 */
package com.syrorel.shakeit.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;

public class DismissGauge extends LinearLayout {

  private Context mContext = null;
  private LinearLayout mLayout = null;
  private ImageView mType;
  private ImageView mFace;
  private RelativeLayout mTotalBar;
  private ImageView mGaugeBar;
  private int mTotalWidth = 0;

  public DismissGauge(Context context) {
    super(context);
    init(context);
  }

  public DismissGauge(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DismissGauge(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    LayoutInflater in = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mLayout = (LinearLayout) in.inflate(R.layout.dismiss_gauge, this, true);
    mType = (ImageView) mLayout.findViewById(R.id.dismiss_gauge_type);
    mFace = (ImageView) mLayout.findViewById(R.id.dismiss_gauge_face);
    mTotalBar = (RelativeLayout) mLayout.findViewById(R.id.dismiss_gauge_total_layout);
    mGaugeBar = (ImageView) mLayout.findViewById(R.id.dismiss_gauge_gauge_bar);
  }

  /**
   * Shake gets the shaking pictures; every other type, null included, gets the shouting ones.
   */
  public void setType(AlarmInfoDto.AlarmDismissType type) {
    if (AlarmInfoDto.AlarmDismissType.Shake == type) {
      mType.setImageResource(R.drawable.gauge_type_shaking);
      mFace.setImageResource(R.drawable.bear_face);
    } else {
      mType.setImageResource(R.drawable.gauge_type_shouting);
      mFace.setImageResource(R.drawable.seal_face);
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Refreshed on every layout pass; it stays 0 until the first pass.
    mTotalWidth = mTotalBar.getWidth();
  }

  /**
   * rate is a fraction of the full width: with a 900-pixel total bar, 0.5 gives 450 pixels, and
   * the int cast drops any fraction. Each call replaces the bar's layout parameters with new ones
   * centred vertically, and FIT_XY stretches the image to that width.
   */
  public void setGaugeBar(float rate) {
    RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams((int) (mTotalWidth * rate), ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.addRule(RelativeLayout.CENTER_VERTICAL);
    mGaugeBar.setLayoutParams(lp);
    mGaugeBar.setScaleType(ImageView.ScaleType.FIT_XY);
  }
}
