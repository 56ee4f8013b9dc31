package app.promotion.state

/** The mission's goal is reached (the optimizer's name for the done state of the blow mission). */
data object DrinkMemoFilled : VisibleStateBase
