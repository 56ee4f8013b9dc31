/*
 * Binds a chat view model to the chat views, pushing input text into the EditText and the send
 * button's enabled state, and pushing the message list into the progress bar and the adapter's
 * differ. The constructor, setViewModel, onFieldChanged and invalidateAll only set dirty bits
 * under the object lock and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views they cover. LiveData registrations made during a bind route later changes
 * back through onFieldChange as ids 0 and 1.
 */
package ui.chat.binding;

import android.text.Spanned;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextWatcherAdapter;

import callback.TextChangedCallback;

import com.taltevia.chat.MessageAdapter;
import com.taltevia.chat.R;
import com.taltevia.chat.ChatViewModel;
import com.google.ads.mediation.pangle.renderer.ChatSendClickListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ChatBindingImpl extends ChatBinding {

    /**
     * Gives slots 5, 6 and 7 of the mapped view array to views found by id rather than by binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built once with this binding and id 8; each pass that handles bit 8 wraps it in a new
     * TextWatcherAdapter.
     */
    public final TextChangedCallback textChangedCallback = new TextChangedCallback(this, 8);

    // Dirty bits: 1 = text, 2 = messages, 4 = view model, 8 = initial bind; 0x10/0x20 = text absent/present.
    public long dirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ChatSendClickListener sendClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.chatToolbarLayout, 5);
        sparseIntArray.put(R.id.header_space, 6);
        sparseIntArray.put(R.id.colorButtonsSpace, 7);
        sViewsWithIds = sparseIntArray;
    }

    /**
     * mapViews runs before the private constructor so the superclass receives views that are
     * already resolved.
     */
    public ChatBindingImpl(@NonNull View root) {
        this(root, mapViews(root));
    }

    private ChatBindingImpl(View root, Object[] views) {
        // Slots 1 to 4 hold the list, input, send button and progress bar; slots 6 and 7 come from
        // the id table.
        super(root, (View) views[7], (EditText) views[2], (RecyclerView) views[1], (ImageView) views[3], (Toolbar) views[6]);
        // Clears the view tags once mapBindings has read them.
        this.messageInput.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.progressBar = (ProgressBar) views[4];
        this.progressBar.setTag(null);
        this.messageList.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the binding can be
        // retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        this.sendClickListener = new ChatSendClickListener(this, 1);
        // Replaces the initial all-ones value with bit 8 only, which is enough for the first pass
        // to read everything and attach the listeners.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    // Fills an array with the layout's bound views.
    private static Object[] mapViews(View root) {
        // 8 is the number of view slots to fill; the null included-layouts argument means the
        // layout includes no other binding layouts.
        Object[] views = mapBindings(null, root, 8, null, sViewsWithIds);
        AppBarLayout chatToolbarLayout = (AppBarLayout) views[5];
        return views;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatViewModel viewModel = this.viewModel;
        String text;
        int hasText;
        Collection messages;
        int messagesMissing;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd is bits 1, 4 and 8, so text is re-read when it changed, when the view model
            // changed, or on the initial bind; after setViewModel alone, bit 4 makes both text and
            // messages re-read.
            long textDirty = dirtyFlags & 0xdL;
            if (textDirty != 0L) {
                MutableLiveData textLiveData;
                if (viewModel != null) {
                    textLiveData = viewModel.getItemsSubject();
                } else {
                    textLiveData = null;
                }
                // Registers the text LiveData as local field 0, so its changes reach
                // onFieldChange(0) and set bit 1; a null argument drops any earlier registration.
                this.updateLiveDataRegistration(0, textLiveData);
                if (textLiveData != null) {
                    Object data = textLiveData.getValue();
                    text = (String) data;
                } else {
                    text = null;
                }
                if (text != null) {
                    hasText = 1;
                } else {
                    hasText = 0;
                }
                if (textDirty != 0L) {
                    if (hasText != 0) {
                        // Records whether text was present, and the 0x20 bit then gates
                        // sendEnabled below.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                text = null;
                hasText = 0;
            }
            // 0xe is bits 2, 4 and 8: the list changed, the view model changed, or the initial
            // bind.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData messagesLiveData;
                if (viewModel != null) {
                    messagesLiveData = (LiveData) viewModel.getItems();
                } else {
                    messagesLiveData = null;
                }
                // Local field 1, so message changes set bit 2.
                this.updateLiveDataRegistration(1, messagesLiveData);
                if (messagesLiveData != null) {
                    Object data = messagesLiveData.getValue();
                    messages = (List) data;
                } else {
                    messages = null;
                }
                // A missing LiveData and a null value both count as missing and show the progress
                // bar.
                if (messages == null) {
                    messagesMissing = 1;
                } else {
                    messagesMissing = 0;
                }
            } else {
                messages = null;
                messagesMissing = 0;
            }
        } else {
            messages = null;
            text = null;
            hasText = 0;
            messagesMissing = 0;
        }
        // Send is enabled only for non-empty text: "hi" gives true, while "" gives false and null
        // sets 0x10 and gives false.
        boolean sendEnabled = (0x20L & dirtyFlags) != 0L ? !(text != null ? text.isEmpty() : false) : false;
        long textChanged = 0xdL & dirtyFlags;
        // Also forced false on passes that did not re-read the text, though the button is only
        // touched when textChanged is set.
        if (textChanged == 0L || hasText == 0) {
            sendEnabled = false;
        }
        if (textChanged != 0L) {
            TextView messageInput = this.messageInput;
            CharSequence currentText = messageInput.getText();
            // Only set the text when it differs from the current content.
            setText: {
                // setText on an EditText resets the cursor and notifies its text watchers,
                // including the adapter attached below; for "abc" against "abc" the loop reaches
                // index 3 and skips the call, while for "abc" against "abd" it stops at index 2
                // and sets the text.
                if (text != currentText && (text != null || currentText.length() != 0)) {
                    if ((Object) text instanceof Spanned) {
                        if (!text.equals(currentText)) {
                            messageInput.setText(text);
                        }
                    } else if ((text == null ? 1 : 0) == (currentText == null ? 1 : 0)) {
                        if (text != null) {
                            int length = text.length();
                            if (length == currentText.length()) {
                                int index = 0;
                                while (true) {
                                    if (index >= length) {
                                        // Every character matched, so the labeled break leaves the
                                        // block without calling setText.
                                        break setText;
                                    }
                                    if (text.charAt(index) != currentText.charAt(index)) {
                                        break;
                                    }
                                    index++;
                                }
                                messageInput.setText(text);
                            } else {
                                messageInput.setText(text);
                            }
                        }
                    } else {
                        messageInput.setText(text);
                    }
                }
            }
            this.sendButton.setEnabled(sendEnabled);
        }
        if ((8L & dirtyFlags) != 0L) {
            EditText messageInput = this.messageInput;
            TextChangedCallback textChangedCallback = this.textChangedCallback;
            TextWatcherAdapter watcherAdapter;
            if (textChangedCallback == null) {
                watcherAdapter = null;
            } else {
                watcherAdapter = new TextWatcherAdapter(textChangedCallback);
            }
            // The previous watcher is kept in a view tag, so each pass removes it before adding
            // the new one; without the tag, repeated initial binds would stack duplicate watchers.
            Object tag = messageInput.getTag(2131362529);
            messageInput.setTag(2131362529, watcherAdapter);
            TextWatcher previousWatcher = (TextWatcher) tag;
            if (previousWatcher != null) {
                messageInput.removeTextChangedListener(previousWatcher);
            }
            if (watcherAdapter != null) {
                messageInput.addTextChangedListener(watcherAdapter);
            }
            // The click listener is attached only on initial-bind passes.
            this.sendButton.setOnClickListener(this.sendClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the progress bar shows only while the list
            // is missing.
            this.progressBar.setVisibility(messagesMissing != 0 ? 0 : 8);
            MessageAdapter messageListAdapter = (MessageAdapter) this.messageList.getAdapter();
            // With no adapter set yet, the list is not submitted on this pass.
            if (messageListAdapter != null) {
                List list;
                if (messages != null) {
                    // A fresh copy is needed because AsyncListDiffer ignores a submit of the same
                    // list instance it already holds; requireNonNull throws if any message is
                    // null.
                    ArrayList copy = new ArrayList<>(messages.size());
                    for (Object message : messages) {
                        Objects.requireNonNull(message);
                        copy.add(message);
                    }
                    list = Collections.unmodifiableList(copy);
                } else {
                    list = null;
                }
                AsyncListDiffer differ = messageListAdapter.getDiffer();
                // The differ bumps its generation so a still-running background diff of an older
                // list is dropped; a null list clears, a first list is inserted whole, and any
                // other is diffed against the current one in the background.
                differ.submitList(list);
            }
        }
    }

    @Override
    public final void setViewModel(@Nullable ChatViewModel viewModel) {
        // The field is assigned before bit 4 is set, so the scheduled pass reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // 1 is the variable id of the view model, matching setVariable.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    /**
     * Field 0, the input text, and field 1, the message list, are handled; other ids report no
     * change and cause no rebind.
     */
    public final boolean onFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the local field id matters here; the changed object and the property id are
        // ignored.
        return onFieldChanged(localFieldId);
    }

    // Variable 1 is the view model, the layout's only variable.
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            setViewModel((ChatViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers a full pass because both the 0xd and 0xe masks include it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }
}
