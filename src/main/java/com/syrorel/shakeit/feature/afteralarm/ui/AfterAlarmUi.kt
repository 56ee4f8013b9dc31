/*
 * Composes the after-alarm summary: a close-only app bar, a column of cards, and the mission
 * result with its tickets. AfterAlarmStates hands each UI state to its card. Each card narrows
 * that state with a safe cast and returns before drawing anything unless the state is the success
 * kind it knows. Clickable cards build their click handler from a dependency held by
 * AfterAlarmComponentImpl and run it on tap. Ads appear both as a hosted banner view and as the
 * alarm list's native ad content.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.BannerAdResult
import com.syrorel.shakeit.core.admob.NativeAdOption
import com.syrorel.shakeit.core.admob.NativeAdSome
import com.syrorel.shakeit.feature.afteralarm.ActiveAfterAlarmState
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmActivityAlarmFactory
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdBindings
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdFactory
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmComponentImpl
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmDrinkProgressZero
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmMissionBindings
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmSubcomponent
import com.syrorel.shakeit.feature.afteralarm.AlarmState
import com.syrorel.shakeit.feature.afteralarm.BlowMissionType
import com.syrorel.shakeit.feature.afteralarm.Chainable
import com.syrorel.shakeit.feature.afteralarm.Copyable
import com.syrorel.shakeit.feature.afteralarm.CountSuccess
import com.syrorel.shakeit.feature.afteralarm.DreamUiState
import com.syrorel.shakeit.feature.afteralarm.GardaVoState
import com.syrorel.shakeit.feature.afteralarm.LevelUnit
import com.syrorel.shakeit.feature.afteralarm.MissionResultUiState
import com.syrorel.shakeit.feature.afteralarm.OneTouchMissionType
import com.syrorel.shakeit.feature.afteralarm.PercentUnit
import com.syrorel.shakeit.feature.afteralarm.PromptState
import com.syrorel.shakeit.feature.afteralarm.RandomMissionType
import com.syrorel.shakeit.feature.afteralarm.RemainingTime
import com.syrorel.shakeit.feature.afteralarm.SleepUiState
import com.syrorel.shakeit.feature.afteralarm.StepUiState
import com.syrorel.shakeit.feature.afteralarm.Success
import com.syrorel.shakeit.feature.afteralarm.SwitchTimeSuccess
import com.syrorel.shakeit.feature.afteralarm.TextDateResult
import com.syrorel.shakeit.feature.afteralarm.TouchMissionType
import com.syrorel.shakeit.feature.afteralarm.asResult
import com.syrorel.shakeit.feature.alarmlist.ui.NativeAdContent
import com.torrovan.core.ui.StyledText
import com.torrovan.core.ui.appTopAppBarColors
import java.text.NumberFormat

/*
 * The after-alarm summary's parts (AfterAlarmScreenKt lays them out): its app bar, the cards of
 * the next alarm, last night's sleep, yesterday's steps, today's drink and dream, the ads, and the
 * mission result. Each card leads to its screen through the click the components hold for it
 * (AfterAlarmSleepClick, ...); the cards' names and parameters are those the lowered restart
 * lambdas call (AfterAlarmUiKt.ActiveAlarmContent, MissionContent, AdContent, AfterAlarmScreen).
 */

/** The app bar: its close button leaves the summary. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AfterAlarmTopBar(feature: AfterAlarmComponentImpl) {
    // The title slot is left empty, so the bar holds only the close button.
    TopAppBar(
        title = {},
        navigationIcon = {
            val onClose = AfterAlarmCloseClick(feature.alarmFactory)
            IconButton(onClick = { onClose() }) {
                // The close label doubles as the icon's content description for screen readers.
                Icon(painterResource(R.drawable.ic_close), stringResource(R.string.dialog_label_action_close))
            }
        },
        colors = appTopAppBarColors(),
    )
}

/** The cards, each shown only while its state has something to show. */
@Composable
fun AfterAlarmStates(
    nextAlarmUiState: AfterAlarmSubcomponent,
    dreamUiState: DreamUiState,
    sleepUiState: SleepUiState,
    bannerAdState: BannerAdOption,
    nativeAdState: NativeAdOption,
    stepUiState: StepUiState,
    gardaVoState: GardaVoState,
    feature: AfterAlarmComponentImpl,
) {
    // Cards sit 8dp apart inside an 8dp vertical margin. A card whose state yields nothing emits
    // no child, so it leaves neither space nor gap.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The time left until the next alarm; no card while no alarm is on.
        (nextAlarmUiState.afterAlarmViewModelFactory as? RemainingTime)?.let {
            ElapsedTimeText(it.remainingTimeMillis)
        }
        // A null from asActiveState skips the sleep card before ActiveAlarmContent narrows the
        // state again.
        sleepUiState.asActiveState()?.let { ActiveAlarmContent(it, feature.adFactory) }
        // The step and drink cards are always called and do their own narrowing, returning early
        // when their state is not a success.
        MissionContent(stepUiState, feature.missionBindings)
        AdContent(gardaVoState, feature.adBindings)
        // A null dream state leaves the dream card out entirely.
        dreamUiState.state?.let { AfterAlarmScreen(it, feature.activityAlarmFactory) }
        // Only a BannerAdResult has an ad view to host; any other banner state that is present
        // draws nothing.
        bannerAdState.asSome()?.let { banner ->
            if (banner is BannerAdResult) AfterAlarmBanner(banner, feature)
        }
        // The native ad gets the same 16dp side inset that the banner column uses.
        nativeAdState.asSome()?.let { AdSlot(it, Modifier.padding(horizontal = 16.dp)) }
    }
}

/**
 * Every card starts from this: full width and the height of its content. Cards chain clickable
 * before their 16dp padding, so the whole padded area takes the tap and shows the ripple.
 */
private val cardModifier = Modifier.fillMaxWidth().wrapContentHeight()

/** Last night's sleep: its length, or off; it opens the sleep screen. */
@Composable
fun ActiveAlarmContent(state: ActiveAfterAlarmState, adFactory: AfterAlarmAdFactory) {
    // Any state but SwitchTimeSuccess returns before composing, so no empty card is left behind.
    val sleep = state as? SwitchTimeSuccess ?: return
    // The sleep click is built from the ad factory on every composition and runs on tap.
    val onClick = AfterAlarmSleepClick(adFactory)
    Row(cardModifier.clickable { onClick() }.padding(16.dp)) {
        RangeText(sleep.on, sleep.hours, sleep.minutes)
    }
}

/** Yesterday's steps, or off; it opens the step screen. */
@Composable
fun MissionContent(ringingState: Copyable, missionBindings: AfterAlarmMissionBindings) {
    // Only a CountSuccess draws the card; every other state returns at once.
    val steps = ringingState as? CountSuccess ?: return
    val onClick = AfterAlarmStepClick(missionBindings)
    Row(cardModifier.clickable { onClick() }.padding(16.dp)) {
        NumberText(steps.on, steps.count)
    }
}

/** Today's drink: the amount in the user's unit; it opens the drink screen. */
@Composable
fun AdContent(alarmState: Chainable, ads: AfterAlarmAdBindings) {
    // Only a Success carries a volume; any other drink state returns before the card is built.
    val drink = alarmState as? Success ?: return
    val onClick = AfterAlarmDrinkClick(ads)
    Row(cardModifier.clickable { onClick() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The text column takes weight 1, so the trailing arrow stays flush at the end however
        // wide the amount grows.
        Column(Modifier.weight(1f)) {
            IconLabel(R.drawable.img_drink_water, stringResource(R.string.drink_label_water))
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The amount uses the default locale's number format, so 1500 shows as 1,500 under
                // an English locale.
                StyledText(NumberFormat.getInstance().format(drink.volume.value), style = MaterialTheme.typography.titleLarge)
                // PercentUnit picks US fluid ounces and LevelUnit picks UK fluid ounces.
                // AfterAlarmDrinkProgressZero and any unit not listed fall back to millilitres.
                val unitLabel = when (drink.volume.unit) {
                    AfterAlarmDrinkProgressZero -> R.string.no_translation_n_ml
                    PercentUnit -> R.string.no_translation_n_us_fl_oz
                    LevelUnit -> R.string.no_translation_n_uk_fl_oz
                    else -> R.string.no_translation_n_ml
                }
                StyledText(
                    stringResource(unitLabel, ""),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        TrailingContent()
    }
}

/**
 * Today's dream: its text once interpreted, or, while there is none, the question that opens the
 * dream input; nothing while dream interpretation is off.
 */
@Composable
fun AfterAlarmScreen(alarmState: AlarmState, dependencies: AfterAlarmActivityAlarmFactory) {
    // Any result that is not a TextDateResult, null included, counts as no interpreted dream.
    val result = asResult(alarmState) as? TextDateResult
    // The interpreted text is checked first, so it wins even if the state is also a prompt; a
    // state that is neither draws nothing.
    when {
        // This card has no click handler, so it carries no trailing arrow.
        result != null -> Column(cardModifier.padding(16.dp)) {
            IconLabel(R.drawable.dream_card_image, stringResource(R.string.dream_label_today_dream))
            StyledText(result.content, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
        // Only the prompt card is clickable, and its click is built from the activity alarm
        // factory.
        alarmState is PromptState -> {
            val onClick = AfterAlarmDreamClick(dependencies)
            Row(cardModifier.clickable { onClick() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    IconLabel(R.drawable.dream_card_image, stringResource(R.string.dream_label_today_dream))
                    StyledText(
                        stringResource(R.string.dream_message_what_kind_of_dream),
                        Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                TrailingContent()
            }
        }
    }
}

/** The medium-rectangle banner, under its heading, with the line that leads to the ad-free shop. */
@Composable
fun AfterAlarmBanner(banner: BannerAdResult, feature: AfterAlarmComponentImpl) {
    // The remove-ads click is built from the component's activity bindings.
    val onRemoveClick = AfterAlarmAdRemoveClick(feature.activityBindings)
    Column(
        cardModifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading, the ad view and the remove line are stacked 8dp apart and centred; only the
        // last row is clickable.
        AfterAlarmLambda.MESSAGE()
        // AndroidView runs the factory once to insert the view the BannerAdResult already holds,
        // so no new ad view is created here.
        AndroidView(factory = { banner.adView })
        Row(cardModifier.clickable { onRemoveClick() }) { AfterAlarmLambda.DETAIL() }
    }
}

/** The native ad, as the alarm list shows one. */
@Composable
fun AdSlot(adItem: NativeAdSome, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) { NativeAdContent(adItem) }
}

/**
 * The mission the alarm was turned off with and the reward tickets it earned (none shown when it
 * earned none).
 */
@Composable
fun MissionResultGate(rewardState: MissionResultUiState, feature: AfterAlarmComponentImpl, modifier: Modifier) {
    // Blow, touch, one-touch and random missions have their own labels; every other mission type
    // falls back to the shaking label.
    val missionName = when (rewardState.mission) {
        BlowMissionType -> R.string.missionselect_label_blow
        TouchMissionType -> R.string.missionselect_label_touch
        OneTouchMissionType -> R.string.missionselect_label_one_touch
        RandomMissionType -> R.string.missionselect_label_random
        else -> R.string.missionselect_label_shaking
    }
    Column(modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        StyledText(
            stringResource(R.string.after_alarm_mission_result, stringResource(missionName)),
            style = MaterialTheme.typography.titleMedium,
        )
        // A quantity of zero or below hides the ticket row, so a mission that earned nothing shows
        // only its name.
        if (rewardState.rewardTicketQuantity > 0) {
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The ticket image has no content description because the text beside it states
                // the count.
                Image(painterResource(R.drawable.ic_ticket), null, Modifier.size(24.dp))
                // The quantity fills the sentence's placeholder, so 3 gives the sentence with 3
                // tickets.
                StyledText(
                    stringResource(R.string.after_alarm_reward_tickets, rewardState.rewardTicketQuantity),
                    Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}
