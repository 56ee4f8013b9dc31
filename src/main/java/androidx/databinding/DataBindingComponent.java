package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates for each app: the
 * app's layouts use no binding adapters that need instances, so it has no members.
 */
public interface DataBindingComponent {
}
