package com.syrorel.shakeit.feature.alarmlist.presentation

// The reward claims of the alarm list, one per reward category (RewardCategoryCollector maps the
// categories to them and performTakeReward maps them back).

/** Claims the bedtime mode reward. */
object BedtimeModeRewardClaim : AlarmListAction

/** Claims the reward for 5,000 steps. */
object StepCount5000RewardClaim : AlarmListAction

/** Claims the reward for 10,000 steps. */
object StepCount10000RewardClaim : AlarmListAction

/** Claims the rewarded ad's reward. */
object RewardedAdRewardClaim : AlarmListAction
