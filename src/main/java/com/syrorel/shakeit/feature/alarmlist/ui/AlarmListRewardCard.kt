/*
 * Draws the rewarded-ad offer as an icon card whose text names the ticket count. On tap it posts a
 * request carrying the offer's category and quantity into the ad view model's state.
 */
package com.syrorel.shakeit.feature.alarmlist.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import card.IconCard
import com.syrorel.shakeit.R
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdTrigger

/**
 * The alarm list's reward offer (the lowered list's "RewardUi" item): the tickets the rewarded ad
 * gives; tapping it asks the screen to show the ad (the ad view model's trigger, which the route
 * screen's rewarded-ad effect takes).
 */
@Composable
fun AlarmListRewardCard(reward: LoadedAdState, adHolder: androidx.datastore.core.n_2<*>, modifier: Modifier?) {
    // The cast assumes the caller passes a RewardedAdSuccess; any other LoadedAdState throws here.
    val offer = reward as RewardedAdSuccess
    // The quantity both picks the plural form and fills the number, so 1 gives the singular
    // wording and 3 the plural. A null modifier falls back to a plain Modifier. Each tap writes a
    // new trigger into _preloadNativeBulbAd, replacing any request not yet taken.
    IconCard(
        iconRes = R.drawable.ic_adreward,
        title = stringResource(R.string.sleep_label_reward),
        content = {
            Text(
                text = pluralStringResource(R.plurals.shop_label_take_ticket_after_ad, offer.rewardQuantity, offer.rewardQuantity),
                modifier = (modifier ?: Modifier).padding(top = 8.dp).testTag("alarm_list_reward"),
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        onClick = {
            (adHolder.a as AlarmListAdViewModel)._preloadNativeBulbAd.value = RewardedAdTrigger(offer.category, offer.rewardQuantity)
        },
    )
}
