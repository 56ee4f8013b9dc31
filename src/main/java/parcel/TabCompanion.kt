package parcel

/**
 * The companion object of the v7 bottom tab enum (com.syrorel.shakeit.v7.data.model.Tab.Companion);
 * no caller uses a member of it.
 */
class TabCompanion
