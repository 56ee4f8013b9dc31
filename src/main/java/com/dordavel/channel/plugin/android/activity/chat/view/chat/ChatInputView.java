/*
 * Chat composer view that inflates its own layout and routes the send and attach buttons to a
 * MessageActionListener. It also exposes the support-bot button for its own click handler. Each
 * text change is copied into shared stores: the typing flag, the user's own typing marker, and a
 * draft saved per user chat that initUserChat later restores. setState picks which of three panels
 * is visible: the blocked notice, the support-bot button or the input row. The send button follows
 * whether the stripped text is empty.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.MessageActionListener;
import com.dordavel.channel.plugin.android.enumerate.ChatInputType;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.store.ProfileBotStore;
import com.dordavel.channel.plugin.android.store.TypingStore;
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.lang.StringUtils;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

import androidx.core.util.Pair;

public class ChatInputView extends LinearLayout {

    public Context context;

    public WatchedEditText editChat;
    public View buttonSend;
    public View buttonAttach;
    public View buttonStartSupportBot;
    public View viewChatBlocked;
    public View layoutChatInput;
    /**
     * Key for saved drafts. It stays null until initUserChat sets it, and while it is null no
     * draft is saved.
     */
    public String userChatId;
    /**
     * May be null. Both click handlers check it before calling it.
     */
    public MessageActionListener messageActionListener;

    public ChatInputView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ChatInputView(Context context) {
        super(context);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        this.context = context;

        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.ch_plugin_view_chat_input, this, true);

        buttonStartSupportBot = view.findViewById(R.id.ch_buttonStartSupportBot);
        viewChatBlocked = view.findViewById(R.id.ch_textChatBlocked);
        layoutChatInput = view.findViewById(R.id.ch_layoutChatInput);

        buttonAttach = view.findViewById(R.id.ch_buttonChatAttach);
        buttonAttach.setOnClickListener(v -> {
            if (messageActionListener != null) {
                messageActionListener.onAttachmentButtonClick();
            }
        });

        editChat = (WatchedEditText) view.findViewById(R.id.ch_editChat);
        buttonSend = view.findViewById(R.id.buttonChatSend);
        // The button starts enabled even with an empty box. An empty click sends nothing and only
        // clears the field.
        buttonSend.setEnabled(true);
        buttonSend.setOnClickListener(v -> {
            // The message is sent only if a listener exists and the stripped text is non-empty.
            // The field is cleared in every case, even when nothing was sent.
            String chatMessage = StringUtils.stripEnd(editChat.getString(), null);
            if (messageActionListener != null && !TextUtils.isEmpty(chatMessage)) {
                messageActionListener.onSendClick(chatMessage);
            }
            editChat.setText("");
        });

        // Runs on each watched change. typingState reports whether the raw text is non-empty.
        // myTypingState adds or removes a single Typing.dummy() entry to match. The send button
        // uses the stripped text instead, so the two can disagree.
        editChat.setWatchedTextChangedListener(text -> {
            TypingStore.get().typingState.set(!TextUtils.isEmpty(text));
            if (TextUtils.isEmpty(text)) {
                TypingStore.get().myTypingState.remove(Typing.dummy());
            } else {
                TypingStore.get().myTypingState.upsert(Typing.dummy());
            }
            boolean enableSend = !TextUtils.isEmpty(StringUtils.stripEnd(text, null));
            // setEnabled is called only when the enabled state actually changes.
            if (enableSend != buttonSend.isEnabled()) {
                buttonSend.setEnabled(enableSend);
            }
            // The draft is keyed by chat id. Empty text is saved too, which replaces an earlier
            // draft.
            if (userChatId != null) {
                TypingTextSaveStore.get().savedTexts.upsert(new Pair<>(userChatId, text));
            }
        });
        // Gaining focus undims the input row and resets ProfileBotStore's requestFocus flag to
        // false. Losing focus does nothing.
        editChat.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                setInputDim(false);
                ProfileBotStore.get().requestFocus.set(false);
            }
        });
    }

    public void setMessageActionListener(MessageActionListener messageActionListener) {
        this.messageActionListener = messageActionListener;
    }

    public void setStartSupportBotClickListener(OnClickListener onClickListener) {
        buttonStartSupportBot.setOnClickListener(onClickListener);
    }

    /**
     * Only the first call takes effect, so the view stays tied to one chat. A stored pair with a
     * null text leaves the box unchanged.
     */
    public void initUserChat(String userChatId) {
        if (this.userChatId == null) {
            this.userChatId = userChatId;
            Pair keyValue = TypingTextSaveStore.get().savedTexts.get(userChatId);
            if (keyValue != null && keyValue.second != null) {
                editChat.setText((CharSequence) keyValue.second);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the shared typing flag when the view leaves the window.
        TypingStore.get().typingState.set(false);
    }

    /**
     * DISABLE shows only the blocked notice, and MARKETING_SUPPORT shows only the support-bot
     * button. Every other state shows only the input row.
     */
    public void setState(ChatInputType state) {
        switch (state) {
            case DISABLE:
                buttonStartSupportBot.setVisibility(GONE);
                viewChatBlocked.setVisibility(VISIBLE);
                layoutChatInput.setVisibility(GONE);
                break;

            case MARKETING_SUPPORT:
                buttonStartSupportBot.setVisibility(VISIBLE);
                viewChatBlocked.setVisibility(GONE);
                layoutChatInput.setVisibility(GONE);
                break;

            default:
                buttonStartSupportBot.setVisibility(GONE);
                viewChatBlocked.setVisibility(GONE);
                layoutChatInput.setVisibility(VISIBLE);
                break;
        }
    }

    public void setFocus() {
        editChat.requestFocus();
    }

    public EditText getEditText() {
        return editChat;
    }

    /**
     * true paints the input row grey200, and false paints it white. Focusing the edit box calls
     * this with false.
     */
    public void setInputDim(boolean dimColor) {
        layoutChatInput.setBackgroundColor(ResUtils.getColor(dimColor ? R.color.ch_grey200 : R.color.ch_white));
    }
}
