/*
 * Shows the story tab, choosing by a Firebase Remote Config flag between a two-column grid of
 * Dable content mixed with ads and a single button that opens the news list. In grid mode, two
 * Dable requests are built, merged inside a chain that starts from the billing repository's
 * purchase state, and the merged list goes to the shared adapter, bound with RxLifecycle until the
 * view is destroyed. A separate button starts a purchase through the same repository while a
 * progress indicator is shown.
 */
package com.syrorel.shakeit.frontend.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevia.adkit.core.AdDisposable
import com.taltevia.adkit.dablewrapper.DableRequest
import com.taltevia.adkit.dablewrapper.DableResultContent
import com.taltevia.adkit.dablewrapper.ui.DableAdapter

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.syrorel.shakeit.R
import com.syrorel.shakeit.backend.repository.BillingRepository
import com.syrorel.shakeit.frontend.BaseFragment
import com.syrorel.shakeit.frontend.news.NewsListActivity
import com.syrorel.shakeit.frontend.widget.GridMarginDecoration
import com.syrorel.shakeit.util.dp
import com.syrorel.shakeit.util.start

import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

import q.b.r_2

class StoryFragment : BaseFragment() {

    private var disposable: AdDisposable? = null
    /**
     * Created on first access and shared by the RecyclerView setup and the subscriber that submits
     * the merged list.
     */
    private val adapter: DableAdapter by lazy { DableAdapter() }

    /**
     * Koin resolves the repository lazily, on first use.
     */
    private val billingRepository: BillingRepository by inject()

    /**
     * Runs after onCreateView, so requireView() returns the inflated fragment_story layout here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ConstraintLayout>(R.id.alarmTalkBtn).setOnClickListener {
            startPurchase()
        }

        // When the flag is true, the grid is shown and the news button hidden; otherwise the
        // reverse, so only one entry point is visible.
        if (FirebaseRemoteConfig.getInstance().getBoolean("dable_result_content_enable")) {
            requireView().findViewById<RecyclerView>(R.id.storyRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.newsBtn).visibility = View.GONE
            // With no attached context, the grid gets no layout manager, decoration or adapter,
            // and no requests are built.
            context?.let {
                requireView().findViewById<RecyclerView>(R.id.storyRecyclerView).layoutManager = GridLayoutManager(it, 2)
                requireView().findViewById<RecyclerView>(R.id.storyRecyclerView).addItemDecoration(
                    GridMarginDecoration(true, it.dp(16), it.dp(10)))
                requireView().findViewById<RecyclerView>(R.id.storyRecyclerView).adapter = adapter
            }

            context?.let {
                // The mapping lambdas take each result's contents and copy them into a mutable
                // list, which the merge below needs because it removes ads from the ad list.
                val contentSource = r_2.a(DableRequest(
                    it,
                    FirebaseRemoteConfig.getInstance().getString("dable_content_service_name"),
                    FirebaseRemoteConfig.getInstance().getString("dable_content_public_key"),
                    7,
                    "SOURCE_CONTENT_TAB",
                    "CHANNEL_CONTENT_TAB_GRID",
                    false,
                    4
                )).c { result -> result.contents }.e { emptyList() }.f().e { contents -> contents.toMutableList() }
                val adSource = r_2.a(DableRequest(
                    it,
                    FirebaseRemoteConfig.getInstance().getString("dable_ad_service_name"),
                    FirebaseRemoteConfig.getInstance().getString("dable_ad_public_key"),
                    1,
                    "SOURCE_AD_TAB",
                    "CHANNEL_AD_TAB_GRID",
                    false,
                    2
                )).c { result -> result.contents }.e { emptyList() }.f().e { contents -> contents.toMutableList() }
                // The outer lambda ignores the purchase-state value itself and always rebuilds the
                // merge from the same two sources.
                billingRepository.purchaseState().d { _ ->
                    r_2.a(contentSource, adSource) { t1, t2 ->
                        val randomStoryList = mutableListOf<DableResultContent>()
                        // Every content item is kept in order, and an ad may follow the items at
                        // indices 0, 3, 6 and so on.
                        for (i in t1.indices) {
                            randomStoryList.add(t1[i])
                            // Example: 7 content items and 2 qualifying ads give content0, ad0,
                            // content1, content2, content3, ad1, content4, content5, content6,
                            // which is 9 items.
                            val remainder = i % 3;
                            // Only the head of the ad list is checked, so if its returnCode is not
                            // Integer.MAX_VALUE, no later ads are inserted either.
                            if (remainder == 0 && t2.isNotEmpty() && t2[0].returnCode == Integer.MAX_VALUE) {
                                randomStoryList.add(t2.removeAt(0))
                            }
                        }
                        return@a randomStoryList
                    }
                }.b(q.b.d0.b_2.a())
                    .a(AndroidSchedulers.mainThread())
                    .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .a({ mergeList ->
                        adapter.submitList(mergeList)
                    }, { it ->})
            }
        } else {
            // Fallback layout when the grid flag is off: the news button replaces the grid.
            requireView().findViewById<ConstraintLayout>(R.id.newsBtn).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.storyRecyclerView).visibility = View.GONE
            // 메인 뉴스 버튼
            requireView().findViewById<ConstraintLayout>(R.id.newsBtn).setOnClickListener {
                start<NewsListActivity>()
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity; otherwise it shows progress before building
     * the chain.
     */
    private fun startPurchase() {
        val currentActivity = activity
        if (currentActivity != null) {
            showProgress(true)
            // The filter lambda returns true only for a not-purchased state, and the lambda after
            // the main-thread step hides the progress indicator again.
            billingRepository.purchaseState()
                .c()
                .c { purchased -> !purchased }
                .a { billingRepository.launchBillingFlow(currentActivity) }
                .a(AndroidSchedulers.mainThread())
                .a { showProgress(false) }
                .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .a({ }, { })
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story, container, false)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
