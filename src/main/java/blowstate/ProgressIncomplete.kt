package blowstate

import app.promotion.state.VisibleStateBase

/** The blow mission's goal is not reached yet: its dismiss button stays hidden. */
data object ProgressIncomplete : VisibleStateBase
