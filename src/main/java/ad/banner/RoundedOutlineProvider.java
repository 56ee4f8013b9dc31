/*
 * Gives a view a rounded-rectangle outline. Mode 0 rounds all four corners of the view's bounds,
 * and any other mode rounds only the top two.
 */
package ad.banner;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final float radius;

    public RoundedOutlineProvider(float radius, int mode) {
        super();
        this.mode = mode;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (mode) {
            case 0: {
                // A null view gives a zero-size outline, and a null outline is skipped.
                int right = view != null ? view.getWidth() : 0;
                int bottom = view != null ? view.getHeight() : 0;
                if (outline != null) {
                    outline.setRoundRect(0, 0, right, bottom, this.radius);
                }
            } break;
            default : {
                // For example, a 200x100 view with radius 16.5 gets a rect from 0,0 to 200,116,
                // since the cast truncates the radius to 16; the rounded lower corners fall
                // outside the view.
                int right = view != null ? view.getWidth() : 0;
                int bottom = view != null ? view.getHeight() : 0;
                if (outline != null) {
                    // Extend below the view so only the top corners appear rounded.
                    outline.setRoundRect(0, 0, right, bottom + (int) this.radius, this.radius);
                }
            }
        }
    }
}
