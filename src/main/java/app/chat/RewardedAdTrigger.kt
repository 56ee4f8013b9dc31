package app.chat

/** The chat entry shows a rewarded ad before the user enters the chat room. */
data object RewardedAdTrigger
