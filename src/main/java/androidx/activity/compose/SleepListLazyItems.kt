/*
 * Fills a lazy list with up to four cards: the dream card, the night's sleep, the reward card and
 * the banner. Each card is added only when its source state has something to show. They are added
 * in that fixed order, which is the order they appear on screen. Each card gets its own
 * contentType, so the list reuses a card's composition only for another card of the same type.
 */
package androidx.activity.compose

import androidx.compose.foundation.lazy.LazyListScope
import app.ads.compose.AdBannerContent
import androidx.compose.runtime.currentComposer
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.v8.feature.sleeplist.main.RewardStatus
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListDependencies
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListDreamCard
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListNightCard
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListRewardCard
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListState
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListStateProvider
import functions.Callback

/**
 * The sleep list's items (the lazy-list content SleepListLazyContent remembers; the optimizer
 * merged it into this class with selector [kind], of which only 1 is named): today's dream, the
 * night's sleep, the bedtime reward offer while it can be taken, and the banner once it has loaded.
 */
class SleepListLazyItems(
    @JvmField val source: SleepListStateProvider,
    @JvmField val uiState: SleepListState,
    @JvmField val banner: BannerAdOption,
    @JvmField val reward: RewardStatus,
    @JvmField val dependencies: SleepListDependencies,
    @JvmField val kind: Int,
) : Callback {
    override fun invoke(scope: Any?): Any? {
        // The argument must be a LazyListScope, or the cast throws ClassCastException.
        val list = scope as LazyListScope
        // The dream header shows only while dreams can be read (an interpreter key is set).
        source.source?.let { dream ->
            list.item(contentType = "SleepListDream") { SleepListDreamCard(dream, dependencies.activityLauncher, null) }
        }
        // asLoaded, asRewardGranted and asSome give null for states with nothing to show, so a
        // night that is still loading, a reward state other than granted, or a banner that hasn't
        // loaded adds no item.
        uiState.asLoaded()?.let { night ->
            list.item(contentType = "SleepListNight") { SleepListNightCard(night, dependencies.sleepDataStore, null) }
        }
        reward.asRewardGranted()?.let { granted ->
            list.item(contentType = "SleepListReward") { SleepListRewardCard(granted, dependencies.adDataStore, null) }
        }
        banner.asSome()?.let { ad ->
            list.item(contentType = "SleepListBanner") { AdBannerContent(ad, 0).invoke(currentComposer, 0) }
        }
        return Unit
    }
}
