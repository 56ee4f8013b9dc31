package d9;

/**
 * Hilt's HiltViewModelFactory activity entry point (dagger.hilt.android.internal.lifecycle, moved here by the
 * optimizer): MapKeyComponent (the activity component) gives its view-model keys and component builder,
 * which hiltViewModel() reads for a navigation entry.
 */
public interface f_2 extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
