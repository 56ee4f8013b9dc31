package producer;

/**
 * Hilt's view-model component entry point (HiltViewModelFactory.ViewModelMapsEntryPoint, moved here
 * by the optimizer) whose map accessors the optimizer removed; the view-model component
 * (frontend/ProviderHolder) implements it, and the view-model factory asks for it through
 * EntryPoints before reading the component's view-model providers.
 */
public interface Producer {
}
