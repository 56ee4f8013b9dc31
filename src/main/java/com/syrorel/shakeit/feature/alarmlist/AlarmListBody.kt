package com.syrorel.shakeit.feature.alarmlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.core.admob.NativeAdOption
import com.syrorel.shakeit.core.adrop.AdropOption
import com.syrorel.shakeit.feature.alarmlist.presentation.AdState
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatus
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiAction
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmSaveInitialState
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTime
import com.syrorel.shakeit.feature.alarmlist.ui.AdStatusRow
import com.syrorel.shakeit.feature.alarmlist.ui.AdropRow
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmDetailCard
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmEditButton
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmToggleButton

/**
 * The alarm list's scaffold body: one lazy column, 12dp between items, 16dp of padding at the
 * sides and the bottom, holding in this order the native ad, the Adrop ad, the morning call's card
 * and the alarms' cards, with the link card after the first alarm; until the alarms are first
 * read, two placeholder cards (AlarmListComposables) stand in for them.
 *
 * The first commit holds this body lowered (AlarmListScreen.java, the scaffold's content lambda,
 * with its items in AlarmListLazyContent.java); those wait in src/pending because their item
 * lambdas live in the grab-bag classes ComposeContentLambda, r0_2 and q0_2. The items here call the
 * composables those lambdas call; the next-alarm row (q0_2's kind 6), the reward item
 * (io.reactivex.internal.observers.d_2.k) and the link card's placeholder (r0_2's kind 5) are parts
 * that no file of the build declares yet, so they are left out until that body comes in.
 */
@Composable
fun AlarmListBody(
    nativeAdOption: NativeAdOption,
    dataSource: AdropOption,
    components: AlarmListComponents,
    uiModel: AlarmListUiModel,
    adStatus: AdStatus,
    uiAction: AlarmListUiAction,
    remainingTime: RemainingTime,
    adState: AdState,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth().wrapContentHeight().testTag("main_screen_alarm"),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        nativeAdOption.asSome()?.let { ad -> item { AdStatusRow(ad) } }
        dataSource.asSome()?.let { adrop -> item { AdropRow(adrop) } }
        if (uiAction is AlarmDetailSuccess) {
            item(contentType = "MorningCallCardUi") { AlarmDetailCard(uiAction, components.firstDependencies) }
        }
        if (uiModel is AlarmListSuccess) {
            uiModel.list.forEachIndexed { index, alarm ->
                item(contentType = "AlarmCardUi") { AlarmEditButton(alarm, components.secondDependencies) }
                // The link card follows the first alarm card only.
                if (index == 0) {
                    adStatus.asLoaded()?.let { link ->
                        item(contentType = "LinkPreviewUi") { AlarmToggleButton(link, components.activityHolder) }
                    }
                }
            }
        } else if (uiModel is AlarmSaveInitialState) {
            // The lowered list's loading state (AlarmListLoading there): both placeholders share
            // one content type.
            item(contentType = "AlarmCardUiLoading") { AlarmListComposables.loadingCardLambda.invoke(this, currentComposer, 0) }
            item(contentType = "AlarmCardUiLoading") { AlarmListComposables.secondLoadingCardLambda.invoke(this, currentComposer, 0) }
        }
    }
}
