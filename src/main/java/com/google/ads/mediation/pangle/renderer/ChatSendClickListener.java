/*
 * Handles the send button. It reads the pending text from the view model, pushes it onto the
 * message stream, and then resets the pending text to empty.
 */
package com.google.ads.mediation.pangle.renderer;

import android.view.View;

import com.taltevia.chat.ChatViewModel;

import ui.chat.binding.ChatBinding;

/**
 * The optimizer's name for a binding's click listener (kind 1: the chat's send button): the typed
 * text is sent as a message through the view model and the input is emptied. The button is enabled
 * only while there is text; an empty or missing text sends nothing.
 */
public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatBinding binding;
    public final int kind;

    public ChatSendClickListener(ChatBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ChatViewModel viewModel = binding.viewModel;
        // If the binding has no view model yet, the click does nothing.
        if (viewModel == null) {
            return;
        }
        // The text to send is the latest value held by the view model's subject.
        String text = viewModel.getItemsSubject().getValue();
        if (text == null || text.isEmpty()) {
            return;
        }
        // The order matters: the message subject receives the text first, and only after that do
        // observers of the pending text see the empty string.
        viewModel.getMessageSubject().onNext(text);
        viewModel.getItemsSubject().setValue("");
    }
}
