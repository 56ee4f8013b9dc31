/*
 * Dispatches a dialog button click by kind. Kind 0 finishes the target NewsActivity. Any other
 * kind forwards the dialog and button index to NativeAdPresenter.a.
 */
package app.web;

import android.content.DialogInterface;

import com.syrorel.shakeit.frontend.news.NewsActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. The target must be a NewsActivity for 0 and a
     * NativeAdPresenter otherwise, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                NewsActivity activity = (NewsActivity) target;
                // reading the static makes sure NewsActivity is initialised
                int marker = NewsActivity.INITIAL_STATE;
                activity.finish();
                return;
            default:
                NativeAdPresenter presenter = (NativeAdPresenter) target;
                NativeAdPresenter.a(presenter, dialogInterface, i);
                return;
        }
    }

}
