package mission;

/**
 * Companion object of the domain {@code Mission} enum. Callers reach the constants through the
 * enum itself, so it carries no members of its own.
 */
public final class MissionCompanion {
}
