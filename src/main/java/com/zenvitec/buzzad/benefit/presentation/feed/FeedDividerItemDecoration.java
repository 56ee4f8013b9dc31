/*
 * Draws a full-width separator of the configured color and height below each visible feed item,
 * and reserves that height as a gap above every item; a null separator color makes the separator
 * transparent, leaving only the gap.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedDividerItemDecoration extends RecyclerView.ItemDecoration {

  public final ColorDrawable separatorDrawable;
  public final FeedConfig config;

  public FeedDividerItemDecoration(FeedConfig config) {
    this.config = config;

    int color = Color.TRANSPARENT;
    if (config.getSeparatorColor() != null) {
      color = config.getSeparatorColor();
    }
    this.separatorDrawable = new ColorDrawable(color);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    outRect.top = config.getSeparatorHeight();
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    // Example: padding 0, width 360 and margin 16 give a separator from x=16 to x=344.
    int left = parent.getPaddingLeft() + config.getSeparatorHorizontalMargin();
    int right = parent.getWidth() - parent.getPaddingRight() - config.getSeparatorHorizontalMargin();

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // The separator starts under the child's bottom margin and is exactly the separator height
      // tall.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + config.getSeparatorHeight();

      separatorDrawable.setBounds(left, top, right, bottom);
      separatorDrawable.draw(canvas);
    }
  }
}
