/*
 * Holds one shared Spacing instance, which AppTheme passes as the spacing for themed content.
 */
package app.theme3;

public abstract class DefaultScope {

    public static final Spacing emptyScope = new Spacing();
}
