/*
 * Reports to the scrolling child whether its top edge has reached the bottom of the app bar's
 * toolbar, then lets the standard AppBarLayout scrolling run. On each nested pre-scroll, the
 * Behavior finds and caches a Toolbar inside the app bar. It compares on-screen positions of the
 * toolbar and the target and calls the target's ScrollAware callback with the result and dy.
 */
package com.syrorel.shakeit.frontend.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * CoordinatorLayout uses the nested Behavior for this view unless the layout params name another
 * one.
 */
@CoordinatorLayout.DefaultBehavior(NestedWebViewAppBarLayout.Behavior.class)
public final class NestedWebViewAppBarLayout extends AppBarLayout {

    protected NestedWebViewAppBarLayout() {
        super(null);
    }

    public NestedWebViewAppBarLayout(Context context) {
        super(context);
    }

    public NestedWebViewAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Behavior extends AppBarLayout.Behavior {
        /**
         * Found lazily on a pre-scroll and then reused; while no Toolbar is found it stays null
         * and the search repeats on every call.
         */
        private Toolbar toolbar;

        @Override
        public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                      AppBarLayout appBarLayout,
                                      View target,
                                      int dx,
                                      int dy,
                                      int[] consumed,
                                      int type) {
            if (toolbar == null) {
                ViewGroup group = appBarLayout;

                // find the first Toolbar, descending into the first nested ViewGroup met on the way
                loop:
                for (; ; ) {
                    Toolbar targetView = null;

                    // Toolbar is tested first because a Toolbar is itself a ViewGroup; any other
                    // ViewGroup met earlier is descended into, and its later siblings are never
                    // checked.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View child = group.getChildAt(i);

                        if (child instanceof Toolbar) {
                            targetView = (Toolbar) child;
                            break;
                        } else if (child instanceof ViewGroup) {
                            group = (ViewGroup) child;
                            continue loop;
                        }
                    }
                    toolbar = targetView;
                    break;
                }
                // Returns before super, so this scroll step skips the AppBarLayout handling.
                if (toolbar == null) {
                    return;
                }
            }
            // pixels, represent real distance to the top
            final int[] toolbarLocation = new int[2];
            toolbar.getLocationOnScreen(toolbarLocation);
            // pixels, represent real distance to the top
            final int[] targetViewLocation = new int[2];
            target.getLocationOnScreen(targetViewLocation);
            // Screen y of the toolbar's bottom edge; for example, toolbar top 100 with height 56
            // gives 156, so a target top of 150 counts as overlapping and 200 does not.
            final int overlap = toolbarLocation[1] + toolbar.getHeight();
            final int[] appBarLocation = new int[2];
            final int top = targetViewLocation[1];
            appBarLayout.getLocationOnScreen(appBarLocation);

            // The target must implement ScrollAware, or this cast throws ClassCastException.
            final ScrollAware child = (ScrollAware) target;

            if (top <= overlap) {
                child.onToolbarOverlap(true, dy);
            } else {
                child.onToolbarOverlap(false, dy);
            }
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        }
    }
}
