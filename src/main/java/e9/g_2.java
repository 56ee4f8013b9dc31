package e9;

/**
 * Hilt's service-component entry point (dagger.hilt.android.internal.managers, moved here by the
 * optimizer): ApplicationComponent implements it, so Hilt's ServiceComponentManager gets the
 * service component (frontend's MissionServiceInjector) from the application.
 */
public interface g_2 extends dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
