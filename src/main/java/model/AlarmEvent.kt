package model

/** An event the diary editor hands to its navigator once, such as finishing after a save. */
interface AlarmEvent
