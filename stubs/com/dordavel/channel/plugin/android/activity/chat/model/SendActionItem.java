// Stand-in for the channel chat plugin's unsent action answer (com.dordavel.channel.plugin.android.activity.chat.model.SendActionItem), which the tree lacks:
// the chosen button of a message's actions.
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.model.rest.ActionButton;
import com.dordavel.channel.plugin.android.model.rest.Message;

public class SendActionItem extends SendItem {
    private final String value;
    private final ActionButton action;
    private Message actionMessage;

    public SendActionItem(String chatId, String value, ActionButton action) {
        super(chatId);
        this.value = value;
        this.action = action;
    }

    public String getValue() {
        return value;
    }

    public ActionButton getAction() {
        return action;
    }

    public void updateMessageOnActionInput(Message message) {
        this.actionMessage = message;
    }

    @Override
    public CharSequence getText() {
        return action == null ? value : action.getText();
    }
}
