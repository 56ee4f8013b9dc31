package units;

/**
 * The companion object of LiquidVolumeUnit; no caller uses a member of it.
 */
public final class LiquidVolumeUnitCompanion {
}
