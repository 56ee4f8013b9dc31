/*
 * Shows the story screen. Once the activity is created it binds the view model and observes its
 * completion event for the view's lifetime. It sets touch and click handling on the quiz button
 * and a click handler on the news button, then gives the story list a new adapter whose item
 * events go back to the fragment. Views come from a per-fragment id map that is emptied when the
 * view is destroyed.
 */
package com.syrorel.shakeit.presentation.story;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.shakeit.core.ViewIds;
import app.shakeit.core.databinding.FragmentStoryBinding;
import app.shakeit.core.ui.BaseFragment;
import app.shakeit.core.ui.story.CompletionObserver;
import app.shakeit.core.ui.story.NewsButtonClickListener;
import app.shakeit.core.ui.story.QuizButtonClickListener;
import app.shakeit.core.ui.story.QuizButtonTouchListener;
import app.shakeit.core.ui.story.StoryAdapter;
import app.shakeit.core.ui.story.StoryItemListener;

import b0.b.a.q.h;

import com.syrorel.shakeit.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParameterListKt$emptyParameterDefinition$1;

public final class StoryFragment extends BaseFragment<FragmentStoryBinding> {
    public final Lazy viewModel = h.R(this, Reflection.getOrCreateKotlinClass(StoryViewModel.class), null, null, null, ParameterListKt$emptyParameterDefinition$1.INSTANCE);
    public HashMap viewCache;

    public final StoryViewModel getViewModel() {
        return (StoryViewModel) this.viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // If the binding is null, the view model is not attached, but the rest of the setup still
        // runs.
        FragmentStoryBinding binding = this.binding;
        if (binding != null) {
            binding.setViewModel(getViewModel());
        }
        getViewModel().completionEvent.observe(getViewLifecycleOwner(), new CompletionObserver<>(this));
        ((ImageView) _$_findCachedViewById(ViewIds.quizButton)).setOnTouchListener(QuizButtonTouchListener.INSTANCE);
        ((ImageView) _$_findCachedViewById(ViewIds.quizButton)).setOnClickListener(new QuizButtonClickListener(this));
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.newsBtn)).setOnClickListener(new NewsButtonClickListener(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.storyRecyclerView);
        StoryAdapter storyAdapter = new StoryAdapter();
        // The listener is set before the adapter is attached to the list.
        storyAdapter.listener = new StoryItemListener(this);
        recyclerView.setAdapter(storyAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a recreated view from getting cached views of the destroyed one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks the id up in the map first and falls back to searching getView(), storing what it
     * finds. For example, the second quizButton call above reads the map instead of searching
     * again. With no view it returns null and stores nothing. A null search result is stored but
     * still counts as a miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    // Static accessor used by the listener classes of this screen.
    public static final StoryViewModel accessViewModel(StoryFragment storyFragment) {
        return storyFragment.getViewModel();
    }
}
