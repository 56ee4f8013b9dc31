/*
 * Declares the data-binding base for a chat layout: it holds the header, message input, message
 * list, send button and toolbar views, and a view model that subclasses store through
 * setViewModel.
 */
package ui.chat.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevia.chat.ChatViewModel;

public abstract class ChatBinding extends ViewDataBinding {

    @NonNull
    public final View headerView;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final ImageView sendButton;

    /**
     * Left null until a subclass's setViewModel assigns it.
     */
    public ChatViewModel viewModel;

    @NonNull
    public final Toolbar toolbar;

    public ChatBinding(View root, View headerView, EditText messageInput, RecyclerView messageList, ImageView sendButton, Toolbar toolbar) {
        // The 2 is the count of observed local fields, which ChatBindingImpl registers as ids 0
        // and 1.
        super(null, root, 2);
        this.headerView = headerView;
        this.messageInput = messageInput;
        this.messageList = messageList;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

}
