/*
 * One singleton per mission kind, all of them AlarmMarker, so the view model can hold whichever
 * ran behind one type. Each toString gives the mission's name as a short label.
 */
package com.syrorel.shakeit.feature.afteralarm

// The mission that ran, as the after-alarm screen's mission result shows it (one per alarm
// mission; AfterAlarmScreenViewModel picks one from the "mission" argument).

/** The shake mission ran. */
object ShakeMissionType : AlarmMarker {
    override fun toString() = "Shake"
}

/** The blow mission ran. */
object BlowMissionType : AlarmMarker {
    override fun toString() = "Blow"
}

/** The touch mission ran. */
object TouchMissionType : AlarmMarker {
    override fun toString() = "Touch"
}

/** The one-touch mission ran. */
object OneTouchMissionType : AlarmMarker {
    override fun toString() = "OneTouch"
}

/** The random mission ran. */
object RandomMissionType : AlarmMarker {
    override fun toString() = "Random"
}
