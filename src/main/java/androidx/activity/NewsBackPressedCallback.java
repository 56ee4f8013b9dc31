/*
 * Sends a system back press on the news screen to that screen's exit dialog instead of closing at
 * once; target must be a NewsActivity, or the cast throws ClassCastException.
 */
package androidx.activity;

import com.syrorel.shakeit.frontend.news.NewsActivity;

/**
 * The app's back-press callbacks that the optimizer merged into this package, chosen by
 * {@link #kind}. Kind 1: the news screen asks, with the exit dialog it built, whether to close.
 */
public final class NewsBackPressedCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public NewsBackPressedCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        ((NewsActivity) target).dialog.show();
    }
}
