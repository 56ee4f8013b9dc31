package e9;

/**
 * A Hilt component-manager entry point (dagger.hilt.android.internal.managers, moved here by the
 * optimizer) whose members the optimizer removed; ApplicationComponent implements it as a marker.
 */
public interface ActivityRetainedComponentBuilderEntryPoint {
}
