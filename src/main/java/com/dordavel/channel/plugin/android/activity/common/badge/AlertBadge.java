/*
 * A small FrameLayout that inflates a badge layout into itself and shows a count in its inner
 * TextView. All three constructors share the same init, so the badge works whether it is built in
 * code or from XML. setCount formats the number through Utils.getCount, and setTheme sets the text
 * and background colors.
 */
package com.dordavel.channel.plugin.android.activity.common.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;

public class AlertBadge extends FrameLayout {

  public TextView textBadge;

  public AlertBadge(Context context) {
    super(context);
    init(context);
  }

  public AlertBadge(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AlertBadge(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Initializer
  private void init(Context context) {
    // With attachToRoot true, inflate returns this view, so the lookup searches the inflated
    // children.
    View layout = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_alert_badge, this, true);
    textBadge = layout.findViewById(R.id.ch_textAlertBadge);
  }

  public void setCount(int count) {
    textBadge.setText(Utils.getCount(count, true));
  }

  /**
   * Note the argument order: the text color comes first and the background color second; the
   * background color fills the whole TextView.
   */
  public void setTheme(int textColor, int color) {
    textBadge.setBackgroundColor(color);
    textBadge.setTextColor(textColor);
  }
}
