/*
 * Draws the pieces of the sleep list tab: a top bar whose settings action goes through the
 * activity navigator, a body that runs SleepListLazyContent's lambda inside the scaffold padding,
 * and three IconCards for the day's dream, the night's sleep length and the bedtime reward. Each
 * card adds 8dp of top padding and a test tag to the caller's modifier, and uses a bare Modifier
 * when that is null. A tap leaves the composable in one of three ways: the dream card runs an
 * OpenActivityAction, the night card navigates to the "sleep" route, and the reward card writes a
 * RewardedAdTrigger into the ad view model's rewardedAdRequest, which handleAdEvent later
 * consumes.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.OpenActivityAction
import app.ui.DialogResultHandler
import card.IconCard
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder
import com.torrovan.core.ui.AppTopBar
import com.torrovan.core.ui.TopAppBarIconInfo

// The sleep list's parts that no file of the tree declares, written from their callers: the
// scaffold's top bar and body (SleepListScreen.kt) and the list's items (the lowered item
// lambdas of the home scaffold, ComposeContentLambda kinds 8 to 10).

/** The sleep list's top bar: the tab's title and the settings button (the alarm list's top bar action). */
@Composable
fun SleepListTopBar(dependencies: SleepListDependencies) {
    // The action list holds one settings icon, and its click goes to
    // activityNavigator.onTopBarActionClick, so the bar keeps no navigation state of its own.
    AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.main_nav_sleep),
        actions = listOf(TopAppBarIconInfo(R.drawable.ic_setting) { dependencies.activityNavigator.onTopBarActionClick() }),
    )
}

/** The scaffold's body: the lowered lazy list of the sleep list (SleepListLazyContent), drawn inside [padding]. */
@Composable
fun SleepListBody(
    padding: PaddingValues,
    uiState: SleepListState,
    source: SleepListStateProvider,
    bannerAdOption: BannerAdOption,
    reward: RewardStatus,
    dependencies: SleepListDependencies,
) {
    // Calling the returned lambda with currentComposer puts its content into this composition, and
    // 0 is its changed mask. The argument order differs from this function's parameters: source
    // comes before uiState here.
    SleepListLazyContent(source, uiState, dependencies, bannerAdOption, reward).invoke(padding, currentComposer, 0)
}

/**
 * Today's dream (resultReceiver.RenderHeader): with no dream saved, a card that opens the dream
 * input; with one, the dream's text under its title, and a tap opens its interpretation.
 */
@Composable
fun SleepListDreamCard(source: Success, holder: ActivityHolder, modifier: Modifier?) {
    // A null result means no dream is saved for the day. That one null decides both the text shown
    // and the mode passed to OpenActivityAction below.
    val dream = source.result
    // Example: a saved "  Flying over water  " shows as "Flying over water", cut to two lines, and
    // a tap passes mode 1. With no dream the card shows the input button's label, and a tap passes
    // mode 0.
    IconCard(
        iconRes = R.drawable.ic_navi_sleep,
        title = stringResource(R.string.dream_label_today_dream),
        content = {
            Text(
                text = dream?.trim() ?: stringResource(R.string.dream_input_button),
                modifier = (modifier ?: Modifier).padding(top = 8.dp).testTag("sleep_list_dream"),
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        onClick = { OpenActivityAction(holder, if (dream == null) 0 else 1).invoke() },
    )
}

/**
 * The night's sleep (sleepcontent.SleepListContent): blank before it is read, the prompt while
 * tracking is off, else its length; a tap opens the night's analysis (the "sleep" route).
 */
@Composable
fun SleepListNightCard(state: SleepListStateLoaded, navigation: androidx.datastore.core.n_2<*>, modifier: Modifier?) {
    // The text follows the kind of state: SleepListLoading shows the tracking-off label,
    // SleepListTimes shows its length, and any other SleepListStateLoaded shows a single space.
    IconCard(
        iconRes = R.drawable.ic_navi_sleep,
        title = stringResource(R.string.sleep_label_sleep_time),
        content = {
            Text(
                text = when (state) {
                    is SleepListLoading -> stringResource(R.string.common_label_tracking_off)
                    is SleepListTimes -> state.duration.let { duration ->
                        if (duration == null) {
                            // With no record, both units show "-" with quantity 2, so the plural
                            // form for several is chosen.
                            pluralStringResource(R.plurals.common_strings_time_unit_hours, 2, "-") + " " +
                                pluralStringResource(R.plurals.common_strings_time_unit_minutes, 2, "-")
                        } else if (duration.minute == 0) {
                            // Whole hours only: 7h00 shows just the hours string with quantity 7.
                            // A 0h00 duration also lands here and shows zero hours.
                            pluralStringResource(R.plurals.common_strings_time_unit_hours, duration.hour, duration.hour)
                        } else if (duration.hour == 0) {
                            // Under an hour: 0h45 shows only the minutes string for 45.
                            pluralStringResource(R.plurals.common_strings_time_unit_minutes, duration.minute, duration.minute)
                        } else {
                            // Both parts: 7h30 becomes the hours string for 7, a space, then the
                            // minutes string for 30.
                            pluralStringResource(R.plurals.common_strings_time_unit_hours, duration.hour, duration.hour) + " " +
                                pluralStringResource(R.plurals.common_strings_time_unit_minutes, duration.minute, duration.minute)
                        }
                    }
                    // A single space keeps the line's height while nothing is read yet.
                    else -> " "
                },
                modifier = (modifier ?: Modifier).padding(top = 8.dp).testTag("sleep_list_night"),
                style = MaterialTheme.typography.titleMedium,
            )
        },
        onClick = { (navigation.a as DialogResultHandler).navigator.navigate("sleep") { launchSingleTop = true } },
    )
}

/**
 * The bedtime reward offer (com.google.firebase.b_2.d): its tickets, and a tap asks the ad view
 * model (held by [adHolder]) to show the rewarded ad that grants them.
 */
@Composable
fun SleepListRewardCard(reward: RewardGranted, adHolder: androidx.datastore.core.n_2<*>, modifier: Modifier?) {
    // The cast requires every RewardGranted passed here to be a RewardGrant. Its rewardQuantity
    // sets both the plural quantity and the number in the text, and together with category it
    // forms the trigger that the tap writes.
    val grant = reward as RewardGrant
    IconCard(
        iconRes = R.drawable.ic_adreward,
        title = stringResource(R.string.sleep_label_reward),
        content = {
            Text(
                text = pluralStringResource(R.plurals.shop_label_take_ticket_after_ad, grant.rewardQuantity, grant.rewardQuantity),
                modifier = (modifier ?: Modifier).padding(top = 8.dp).testTag("sleep_list_reward"),
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        onClick = {
            (adHolder.a as SleepListAdViewModel).rewardedAdRequest.value = RewardedAdTrigger(grant.rewardQuantity, grant.category)
        },
    )
}
