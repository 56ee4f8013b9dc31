/*
 * Wraps a single object in a final field, typed Object so one holder class can carry differing
 * dependencies.
 */
package promotion;

/**
 * The optimizer's merged holder of one dependency that the alarm editor reads directly (the Hilt
 * graph builds it around the permission repository, and around the alarm save use case).
 */
public final class PromotionState {
    /** The held dependency; callers cast it to the type they were given. */
    public final Object repository;

    /**
     * Stores the reference as given, with no checks.
     */
    public PromotionState(final Object repository) {
        this.repository = repository;
    }
}
