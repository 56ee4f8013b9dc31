// Stand-in for the channel chat plugin's user chat (com.dordavel.channel.plugin.android.model.rest.UserChat), which the tree lacks: one conversation
// with its state ("opened", "solved", "closed", "removed"), assignee and last update.
package com.dordavel.channel.plugin.android.model.rest;

public class UserChat {
    private final String id;
    private String state = "opened";
    private Long updatedAt;
    private String assigneeId;

    public UserChat(String id, Long updatedAt) {
        this.id = id;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public boolean isStateClosed() {
        return "closed".equals(state);
    }

    public boolean isStateRemoved() {
        return "removed".equals(state);
    }

    public UserChat setState(String state) {
        this.state = state;
        return this;
    }

    public UserChat setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
        return this;
    }
}
