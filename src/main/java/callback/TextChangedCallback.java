/*
 * Copies the message input's current text into the view model's LiveData each time data binding
 * reports an edit.
 */
package callback;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.taltevia.chat.ChatViewModel;

import ui.chat.binding.ChatBinding;

/**
 * The inverse listener of a binding's two-way text (kind 8: the chat's message input): the typed
 * text goes back into the view model's input text (itemsSubject), when there is a view model.
 */
public final class TextChangedCallback implements InverseBindingListener {
    public final ChatBinding binding;
    public final int kind;

    public TextChangedCallback(ChatBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        String text = binding.messageInput.getText().toString();
        ChatViewModel viewModel = binding.viewModel;
        // Before a view model is bound, the text is dropped, not kept for later.
        if (viewModel != null) {
            MutableLiveData<String> input = viewModel.getItemsSubject();
            // setValue notifies observers at once and must run on the main thread, where binding's
            // text listeners are called.
            input.setValue(text);
        }
    }
}
