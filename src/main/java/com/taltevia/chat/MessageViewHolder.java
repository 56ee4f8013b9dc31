/*
 * Holds the views of one chat message row, looked up by id once when the holder is created so that
 * binding a message does not repeat the lookups.
 */
package com.taltevia.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView attachmentImageView;
    public final View attachmentContainer;
    public final TextView badgeView;
    public final SimpleDraweeView avatarView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView attachmentTextView;

    /**
     * findViewById returns null when the inflated layout lacks an id, leaving that field null;
     * each found view must match its cast to TextView or SimpleDraweeView.
     */
    public MessageViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView)itemView.findViewById(2131362331);
        this.subtitleView = (TextView)itemView.findViewById(2131362528);
        this.avatarView = (SimpleDraweeView)itemView.findViewById(2131362540);
        this.badgeView = (TextView)itemView.findViewById(2131362030);
        this.attachmentContainer = itemView.findViewById(2131362411);
        this.attachmentImageView = (SimpleDraweeView)itemView.findViewById(2131362410);
        this.attachmentTextView = (TextView)itemView.findViewById(2131362412);
    }
}
