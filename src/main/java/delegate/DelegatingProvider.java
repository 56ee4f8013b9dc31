/*
 * Holds one dependency as an untyped Object beside an int tag. Both fields are final and set once,
 * so a reader must cast the dependency according to the tag.
 */
package delegate;

/**
 * The optimizer's merged holder of one dependency that a view model reads directly (the Hilt
 * graph builds it with a kind): kind 26 holds the alarm tone repository (the alarm editor's tone
 * defaults), kind 27 the dream repository (the sleep and after-alarm screens' dream streams).
 */
public final class DelegatingProvider {
    /** The held dependency; callers cast it to the type of their kind. */
    public final Object repository;
    public final int kind;

    public DelegatingProvider(final Object repository, final int kind) {
        this.repository = repository;
        this.kind = kind;
    }
}
