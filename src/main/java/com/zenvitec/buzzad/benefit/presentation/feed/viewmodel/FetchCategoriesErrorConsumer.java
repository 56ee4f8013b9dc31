/*
 * Logs a failed category fetch under the view model's tag and does nothing more.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

/** A failed category fetch on reload is logged; the feed keeps the categories it has. */
public final class FetchCategoriesErrorConsumer implements Consumer<Throwable> {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final FetchCategoriesErrorConsumer INSTANCE = new FetchCategoriesErrorConsumer();

    @Override
    public void accept(Throwable error) {
        // The list stays as it was because FetchCategoriesTask clears it only on success.
        BuzzLog.e("FeedCpsViewModel", "Failed to fetch the shopping categories", error);
    }
}
