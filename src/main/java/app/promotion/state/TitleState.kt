package app.promotion.state

/** Whether the promotion card shows a title, and which one. */
sealed interface TitleState
