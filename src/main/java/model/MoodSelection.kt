package model

/** A request from the diary editor to open the mood picker. */
interface MoodSelection
