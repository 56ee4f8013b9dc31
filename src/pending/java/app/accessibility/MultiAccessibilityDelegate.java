/*
 * One accessibility delegate serves five kinds of view, chosen by kind: 0 is a
 * MaterialButtonToggleGroup, 1 a PagerCarousel, 2 a CheckableImageButton, 3 a
 * NavigationMenuItemView, and any other value a MaterialCalendar in d. Each branch casts target to
 * the type its kind implies, so a mismatched pair throws ClassCastException. Both c and d run the
 * base behaviour first and then add kind-specific details. Only kind 1 handles scroll actions
 * itself in performAccessibilityAction.
 */
package app.accessibility;

import nodeinfo.AccessibilityNodeInfoCompat;

import pager.PagerCarousel;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class MultiAccessibilityDelegate extends AccessibilityDelegateCompat {

    /**
     * The view whose state the branches read; its class must match kind.
     */
    public final Object target;
    // Selects which kind of view the target is
    public final int kind;

    public MultiAccessibilityDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void c(View host, AccessibilityEvent event) {
        switch (kind) {
            case 1 -> {
                PagerCarousel carousel = (PagerCarousel) target;
                super.c(host, event);
                event.setClassName(PagerCarousel.class.getName());
                // Scrollable only when an adapter holds more than one page; for example, a count
                // of 1 gives false and a count of 3 gives true.
                boolean scrollable = carousel.adapter != null && carousel.adapter.getCount() > 1;
                event.setScrollable(scrollable);
                // Count and indices are filled only for scroll events that have an adapter; from
                // and to are both the current item, marking a single page.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                    if (carousel.adapter != null) {
                        event.setItemCount(carousel.adapter.getCount());
                        event.setFromIndex(carousel.currentItem);
                        event.setToIndex(carousel.currentItem);
                    }
                }
            }
            case 2 -> {
                super.c(host, event);
                // Reports the checked state held in the button's d field after the base call.
                event.setChecked(((CheckableImageButton) target).d);
            }
            default -> {
                super.c(host, event);
            }
        }
    }

    @Override
    public final void d(View host, AccessibilityNodeInfoCompat info) {
        switch (kind) {
            case 0 -> {
                // Base node setup runs first, so each branch only adds fields on top of it.
                a.onInitializeAccessibilityNodeInfo(host, info.a);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                // Stays -1 when host is not a MaterialButton or is not found among the group's
                // children.
                int collectionItemIndex = -1;
                if (host instanceof MaterialButton) {
                    // Counts the visible MaterialButton children before host, checking for host
                    // before counting. For example, children [button, gone button, host] give
                    // index 1, since the gone button is skipped.
                    for (int i = 0, nonCheckableButtonIndex = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) == host) {
                            collectionItemIndex = nonCheckableButtonIndex;
                            break;
                        }
                        if (group.getChildAt(i) instanceof MaterialButton && group.getChildAt(i).getVisibility() != View.GONE) {
                            nonCheckableButtonIndex++;
                        }
                    }
                }
                // Places host in row 0 of a one-row collection, at column collectionItemIndex with
                // spans of 1 and no heading; the selected flag comes from the button's o field.
                info.a.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, collectionItemIndex, 1, false, ((MaterialButton) host).o));
            }
            case 1 -> {
                a.onInitializeAccessibilityNodeInfo(host, info.a);
                info.i(PagerCarousel.class.getName());
                PagerCarousel carousel = (PagerCarousel) target;
                // Uses the same more-than-one-page rule as the event path.
                info.k(carousel.adapter != null && carousel.adapter.getCount() > 1);
                // Offers scroll actions only in directions the carousel can move now: 1 is forward
                // and -1 is backward.
                if (carousel.canScrollHorizontally(1)) info.a(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                if (carousel.canScrollHorizontally(-1)) info.a(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
            case 2 -> {
                a.onInitializeAccessibilityNodeInfo(host, info.a);
                CheckableImageButton button = (CheckableImageButton) target;
                // Checkable comes from the button's e field and checked from its d field.
                info.a.setCheckable(button.e);
                info.a.setChecked(button.d);
            }
            case 3 -> {
                a.onInitializeAccessibilityNodeInfo(host, info.a);
                info.a.setCheckable(((NavigationMenuItemView) target).x);
            }
            default -> {
                a.onInitializeAccessibilityNodeInfo(host, info.a);
                // Picks the click label from one of two string resources, depending on whether
                // view l is visible.
                String dayDescription = ((MaterialCalendar) target).l.getVisibility() == View.VISIBLE ? ((MaterialCalendar) target).getString(2131952083) : ((MaterialCalendar) target).getString(2131952081);
                // 16 is the click action id
                nodeinfo.AccessibilityActionCompat action = new nodeinfo.AccessibilityActionCompat(16, dayDescription);
                info.b(action);
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return switch (kind) {
            case 1 -> {
                PagerCarousel carousel = (PagerCarousel) target;
                // Base handling runs first; the carousel moves only when the base did not consume
                // the action.
                boolean result = super.performAccessibilityAction(host, action, args);
                if (result) {
                    yield true;
                } else {
                    switch (action) {
                        case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                            // Moves one page only if possible; for example, forward from item 2
                            // goes to 3, while forward on the last page returns false.
                            if (carousel.canScrollHorizontally(1)) {
                                carousel.setCurrentItem(carousel.currentItem + 1);
                                yield true;
                            }
                            yield false;
                        case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                            if (carousel.canScrollHorizontally(-1)) {
                                carousel.setCurrentItem(carousel.currentItem - 1);
                                yield true;
                            }
                            yield false;
                        default:
                            yield false;
                    }
                }
            }
            // Every other kind leaves actions entirely to the base delegate.
            default -> super.performAccessibilityAction(host, action, args);
        };
    }
}
