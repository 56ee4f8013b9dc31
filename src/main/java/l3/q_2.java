/*
 * Implementers accept their r_2 listener through the single method d.
 */
package l3;

/** A drawable that takes a listener (r_2) beside its Drawable.Callback. */
public interface q_2 {
    void d(r_2 listener);
}
