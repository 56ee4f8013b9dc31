/*
 * Empty abstract base that subclasses extend to behave as CharSequence text.
 */
package text;

public abstract class AbstractCharText implements CharSequence {
}
