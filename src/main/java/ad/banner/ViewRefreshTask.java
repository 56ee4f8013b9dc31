/*
 * Runnable posted to a native ad view so that its refresh runs on the UI thread. Kind 0
 * invalidates the view and requests a new layout pass; any other kind measures and lays it out
 * immediately at its current size.
 */
package ad.banner;

import android.view.View;

import app.ads.NativeAdView2;

public final class ViewRefreshTask implements Runnable {
    /**
     * Only 0 selects the invalidate path; every other value selects the measure-and-layout path.
     */
    public final int kind;
    public final NativeAdView2 view;


    public ViewRefreshTask(NativeAdView2 nativeAdView, int i) {
        this.kind = i;
        this.view = nativeAdView;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object v = this.view;
                View view = (View) v;
                view.invalidate();
                view.requestLayout();
                return;


            default:
                View view2 = (View) this.view;
                // EXACTLY specs built from the current width and height keep the size fixed while
                // the children are measured again.
                view2.measure(
                        View.MeasureSpec.makeMeasureSpec(view2.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view2.getHeight(), View.MeasureSpec.EXACTLY));
                // Reusing the current edges leaves the view where it is and repositions only its
                // children, without waiting for the next traversal.
                view2.layout(
                        view2.getLeft(),
                        view2.getTop(),
                        view2.getRight(),
                        view2.getBottom());
        }
    }
}
