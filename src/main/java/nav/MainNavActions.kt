package nav

/**
 * What the main screen's bottom bar does (MainNavBar): [onTabClick] opens a tab's graph by its
 * route, one of MainNavBarItems' tabs (alarm_list, my_day, diary_list, sleep_list).
 */
class MainNavActions(val onTabClick: (String) -> Unit)
