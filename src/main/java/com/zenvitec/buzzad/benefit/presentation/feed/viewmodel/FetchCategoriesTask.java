/*
 * Wraps the category use case in a Completable that writes its result into the view model's shared
 * list and then signals completion.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Fetches the shopping categories and puts them, after the "all" category, into the view model's
 * category list; completes once they are in, or fails with the fetch's error.
 */
public final class FetchCategoriesTask implements CompletableOnSubscribe {
    public final FeedCpsViewModel viewModel;

    public FetchCategoriesTask(FeedCpsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        viewModel.fetchCpsCategoryUseCase.invoke().subscribe(categories -> {
            // This is the view model's own list, so the change is seen by everything that reads
            // it.
            java.util.List<String> list = FeedCpsViewModel._access$getStringCategoryList(viewModel);
            // Clearing first keeps repeated reloads from piling up entries. Fetched "A" and "B"
            // give all, A, B, with "all" always at index 0.
            list.clear();
            list.add(viewModel.allCategory);
            list.addAll(categories);
            // Signals only after the list is complete, so completion handlers see the new
            // categories.
            emitter.onComplete();
        }, emitter::onError);
    }
}
