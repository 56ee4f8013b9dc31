/*
 * Holds one value of any kind in the final field a, and d writes a debug line tagged with that
 * value.
 */
package androidx.datastore.core;

/**
 * The optimizer's name for the app's one-value holders (merged into one class): the view models'
 * reward repository holder and the screens' ad view model holders keep what they are built with
 * in {@code a}. The Adrop SDK's loggers are built on their class ({@code a}), and {@code d} writes a
 * debug line under its simple name.
 */
public class n_2<T> {
    public final Object a;

    public n_2(T a) {
        this.a = a;
    }

    public void d(String message) {
        // A Class gives its simple name as the tag, so String.class gives String; any other value
        // is turned into text, and null gives the tag null.
        String tag = a instanceof Class ? ((Class<?>) a).getSimpleName() : String.valueOf(a);
        android.util.Log.d(tag, message);
    }
}
