/*
 * Builds the merged mapper from the app module's own mapper, so binding lookups for the app's
 * layouts all go through this one object.
 */
package androidx.databinding;

/**
 * The merged binder mapper that the data-binding compiler generates for the app module (no
 * annotation processor runs here) and that DataBindingUtil loads: it joins the app's own mapper,
 * which knows the chat screen's layout, with the libraries' mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syrorel.shakeit.DataBinderMapperImpl());
    }
}
