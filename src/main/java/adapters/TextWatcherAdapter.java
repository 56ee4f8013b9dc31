/*
 * Forwards each text change to a single InverseBindingListener; the before and after callbacks are
 * left empty.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * The text watcher of a two-way bound text field: each change of the text tells the binding's
 * inverse listener, which writes the text back into the bound value.
 */
public final class TextWatcherAdapter implements TextWatcher {
    private final InverseBindingListener textAttrChanged;

    public TextWatcherAdapter(InverseBindingListener textAttrChanged) {
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener gets no arguments, so it must read the field's current text itself; it runs
        // once per onTextChanged, before afterTextChanged.
        textAttrChanged.onChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
