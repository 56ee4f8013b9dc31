/*
 * An Action with nothing to do. By the time the category fetch completes, FetchCategoriesTask has
 * already filled the list.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import io.reactivex.functions.Action;

/** A reload's category fetch needs nothing more once it is done: the reload itself goes on. */
public final class FetchCategoriesCompleteAction implements Action {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final FetchCategoriesCompleteAction INSTANCE = new FetchCategoriesCompleteAction();

    @Override
    public void run() {
    }
}
