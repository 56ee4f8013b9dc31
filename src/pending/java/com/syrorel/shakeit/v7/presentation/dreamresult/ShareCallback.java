/*
 * Handles the share button on the dream result screen, taking the Bitmap to share as its argument.
 * It logs the click to analytics, creates two coroutine blocks bound to the activity, and hands
 * them together with the view model and the bitmap to performShare. That work is passed to G_2.B
 * with the view model's scope, so it is tied to the view model's life rather than to this
 * callback.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult;

import android.graphics.Bitmap;

import com.syrorel.shakeit.common.analytics.ButtonName;
import com.syrorel.shakeit.common.analytics.ScreenName;

import functions.Callback;

import kotlin.Unit;

import kotlinx.coroutines.G_2;

public final class ShareCallback implements Callback {
    public final DreamResultActivity activity;

    public ShareCallback(DreamResultActivity dreamResultActivity) {
        this.activity = dreamResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        DreamResultActivity dreamResultActivity = this.activity;
        // The argument must be a Bitmap, or the cast throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        // The click is logged before any share work starts, so it is recorded even if sharing
        // later fails.
        dreamResultActivity.getAnalyticsClient().logButtonClick(ScreenName.DreamResult.getValue(), ButtonName.ShareButton.getValue());
        DreamResultViewModel dreamResultViewModel = (DreamResultViewModel) dreamResultActivity.viewModel.getValue();
        DreamResultActivity$onCreate$1$2$1$1 dreamResultActivity$onCreate$1$2$1$1 = new DreamResultActivity$onCreate$1$2$1$1(dreamResultActivity, null);
        DreamResultActivity$onCreate$1$2$1$2 dreamResultActivity$onCreate$1$2$1$2 = new DreamResultActivity$onCreate$1$2$1$2(dreamResultActivity, null);
        // The two activity blocks go into performShare on either side of the view model and the
        // bitmap.
        G_2.B(dreamResultViewModel.scope(), null, null, new DreamResultViewModel$performShare$1(dreamResultActivity$onCreate$1$2$1$1, dreamResultViewModel, bitmap, dreamResultActivity$onCreate$1$2$1$2, null), 3);
        return Unit.INSTANCE;
    }
}
