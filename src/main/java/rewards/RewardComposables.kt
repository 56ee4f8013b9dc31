/*
 * Draws a full-width button that offers a rewarded ad's tickets. Its click only writes a
 * RewardedAdTrigger into rewardAdUnitIdState, after casting store.a to MyDayAdViewModel. JvmName
 * fixes the name of the Java class that holds these functions.
 */
@file:JvmName("RewardComposables")

package rewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.datastore.core.n_2
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.myday.MyDayAdViewModel
import com.syrorel.shakeit.v8.feature.myday.RewardSuccess
import com.syrorel.shakeit.v8.feature.myday.RewardSuccessState
import com.syrorel.shakeit.v8.feature.myday.RewardedAdTrigger

/**
 * The reward on offer: its tickets after a rewarded ad. The claim sets the rewarded-ad trigger in
 * the ad view model that [store] holds; the screen then shows the ad.
 */
@Composable
fun RewardSuccess(state: RewardSuccessState, store: n_2<*>, modifier: Modifier = Modifier) {
    // Throws ClassCastException for any RewardSuccessState that is not RewardSuccess.
    val reward = state as RewardSuccess
    Button(
        onClick = { (store.a as MyDayAdViewModel).rewardAdUnitIdState.value = RewardedAdTrigger(reward.rewardQuantity, reward.category) },
        modifier = modifier.fillMaxWidth(),
    ) {
        // The quantity both selects the plural form and fills the format argument.
        Text(pluralStringResource(R.plurals.shop_label_take_ticket_after_ad, reward.rewardQuantity, reward.rewardQuantity))
    }
}
