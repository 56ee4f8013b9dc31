package androidx.datastore.core;

/**
 * The optimizer's name for the app's one-value holders (merged into one class): the view models'
 * reward repository holder and the screens' ad view model holders keep what they are built with
 * in {@code a}.
 */
public class n_2<T> {
    public final Object a;

    public n_2(Object a) {
        this.a = a;
    }
}
