/*
 * Callbacks for a view being attached or detached; PreDrawRegistry stores one on each tracker.
 */
package ad.banner;

public interface ViewVisibilityListener {
    void onAttached();

    void onDetached();
}
