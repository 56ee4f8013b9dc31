/*
 * Fills the my-day lazy list in a fixed top-to-bottom order: step card, drink card, link preview,
 * reward, native ad, then banner. Each optional item is added only when its state unwraps to a
 * value. Every item carries a content type, so the list reuses compositions only between items of
 * the same kind. Each call rebuilds the whole item set from the states held since construction.
 */
package androidx.navigation.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import attributes.AdLoadedContent
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.NativeAdOption
import com.syrorel.shakeit.core.consent.MyDayCard
import com.syrorel.shakeit.feature.alarmlist.ui.NativeAdContent
import com.syrorel.shakeit.v8.feature.myday.AdState
import com.syrorel.shakeit.v8.feature.myday.MyDayAdContent
import com.syrorel.shakeit.v8.feature.myday.MyDayMarker
import com.syrorel.shakeit.v8.feature.myday.MyDayModule
import com.syrorel.shakeit.v8.feature.myday.RewardState
import com.syrorel.shakeit.v8.feature.myday.StepState
import functions.Callback
import mydaymarker.MyDayMarkerContent
import rewards.RewardSuccess

/**
 * The app's list builder that the optimizer merged into this package (an int-selected lambda; the
 * my-day list, kind 1, is the one any file builds): the my-day tab's items over its states and its
 * MyDayModule. The step and drink cards always; the link card, the reward on offer and the ads only
 * once there is one to show.
 */
class MyDayLazyItems(
    private val adLoader: NativeAdOption,
    private val adPolicy: BannerAdOption,
    private val rewardState: RewardState,
    private val adState: AdState,
    private val stepState: StepState,
    private val dependencies: MyDayModule,
    private val marker: MyDayMarker,
    @Suppress("unused") private val kind: Int,
) : Callback {
    override fun invoke(scope: Any?): Any? {
        // The caller must pass a LazyListScope; anything else fails this cast with a
        // ClassCastException.
        val list = scope as LazyListScope
        list.item(contentType = "StepUi") { MyDayCard(stepState, dependencies.alarmListHelper) }
        list.item(contentType = "DrinkUi") { MyDayMarkerContent(marker, dependencies.contextHolder) }
        // asLoaded gives null while no link is loaded, which leaves the item out rather than
        // showing an empty slot.
        adState.asLoaded()?.let { link ->
            list.item(contentType = "LinkPreviewUi") { AdLoadedContent(link, dependencies.activityHolder) }
        }
        rewardState.asSuccess()?.let { reward ->
            list.item(contentType = "RewardUi") { RewardSuccess(reward, dependencies.rewardStore) }
        }
        adLoader.asSome()?.let { ad ->
            list.item(contentType = "NativeAdUi") { NativeAdContent(ad) }
        }
        // The banner runs MyDayAdContent in its first mode, with the lazy item scope as receiver
        // and 0 as the changed flags.
        adPolicy.asSome()?.let { ad ->
            list.item(contentType = "BannerAdUi") { MyDayAdContent(ad, 0).invoke(this, currentComposer, 0) }
        }
        // Unit is returned because Callback's invoke is declared to return a value.
        return Unit
    }
}
