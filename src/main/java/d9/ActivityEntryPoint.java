package d9;

/**
 * A Hilt view-model entry point (dagger.hilt.android.internal.lifecycle, moved here by the
 * optimizer) whose members the optimizer removed; MapKeyComponent (the activity component)
 * implements it as a marker and callers look the component up by it.
 */
public interface ActivityEntryPoint {
}
