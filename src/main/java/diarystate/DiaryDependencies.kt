package diarystate

/**
 * The diary page's two captured action holders (the calendar's and the empty state's), read as `first` and
 * `second` by the home scaffold's lowered diary page (ComposeContentLambda kind 4): a pair.
 */
typealias DiaryDependencies = Pair<Any?, Any?>
