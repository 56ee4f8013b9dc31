// Stand-in for the channel chat plugin's chat message (com.dordavel.channel.plugin.android.model.rest.Message), which the tree lacks: who wrote it in
// which chat and when, its text blocks, files, link preview, buttons, action and campaign.
package com.dordavel.channel.plugin.android.model.rest;

import java.util.ArrayList;
import java.util.List;

public class Message {
    private final String id;
    private final String chatId;
    private final String personType;
    private final String personId;
    private final Long createdAt;
    private List<Block> blocks = new ArrayList<>();
    private List<File> files = new ArrayList<>();
    private List<Button> buttons = new ArrayList<>();
    private WebPage webPage;
    private Marketing marketing;
    private List<ActionButton> actionButtons;

    public Message(String id, String chatId, String personType, String personId, Long createdAt) {
        this.id = id;
        this.chatId = chatId;
        this.personType = personType;
        this.personId = personId;
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public String getChatId() {
        return chatId;
    }

    public String getPersonType() {
        return personType;
    }

    public String getPersonId() {
        return personId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public boolean hasBlocks() {
        return blocks != null && !blocks.isEmpty();
    }

    public List<File> getFiles() {
        return files;
    }

    public File getPrimaryFile() {
        return files == null || files.isEmpty() ? null : files.get(0);
    }

    public boolean containsPreviewableFile() {
        if (files != null) {
            for (File file : files) {
                if (file.isPreviewable()) {
                    return true;
                }
            }
        }
        return false;
    }

    public WebPage getWebPage() {
        return webPage;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public Marketing getMarketing() {
        return marketing;
    }

    public List<ActionButton> getActionButtons() {
        return actionButtons;
    }

    public void clearAction() {
        actionButtons = null;
    }

    public Message setBlocks(List<Block> blocks) {
        this.blocks = blocks;
        return this;
    }

    public Message setFiles(List<File> files) {
        this.files = files;
        return this;
    }

    public Message setButtons(List<Button> buttons) {
        this.buttons = buttons;
        return this;
    }

    public Message setWebPage(WebPage webPage) {
        this.webPage = webPage;
        return this;
    }

    public Message setMarketing(Marketing marketing) {
        this.marketing = marketing;
        return this;
    }

    public Message setActionButtons(List<ActionButton> actionButtons) {
        this.actionButtons = actionButtons;
        return this;
    }
}
