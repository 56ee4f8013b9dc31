/*
 * Base view for an in-app push popup that renders one Message. show resets the view, binds the
 * sender's avatar and name, then the text blocks, the web page preview or media, and the link
 * buttons, sounds the alarm if enabled, and only then makes the root visible. Subclasses supply
 * the layout, line limits and media sizing. init calls getLayoutId from the constructor, so it
 * runs before subclass fields are set. A tap on the popup or its media reports the chat id and
 * hides; close clears the store's push and closes; a link button runs its link, may send a
 * marketing click, then closes.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.enumerate.ButtonTheme;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.InAppPushStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.util.AlarmCenter;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.listener.OnPushClickListener;
import com.dordavel.channel.plugin.android.view.media_thumbnail.AbsPopUpMediaThumbnailView;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;
import com.annimon.stream.Stream;

import java.util.List;

public abstract class BasePushView extends LinearLayout {

    public Context context;
    /**
     * The message currently shown; resetView sets it to null, so it is null whenever the popup is
     * hidden.
     */
    public Message item;

    public Binder binder;

    public OnPushClickListener onPushClickListener;

    public View root;
    public View itemRoot;
    public AvatarLayout avatarPopup;
    public TextView textPopupName;
    public TextView textPopupTime;
    public TextMessageView viewPopupMessage;
    public FileRowTextView viewFileRow;
    public AbsPopUpMediaThumbnailView viewPopUpMedia;
    public View imagePopUpImageMultiple;
    public View buttonPopupClose;

    public LinearLayout layoutLinkButton;

    public BasePushView(Context context) {
        super(context);
        init(context);
    }

    public BasePushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public abstract int getLayoutId();
    public abstract int getAttachmentTextMaxLine();
    public abstract int getDefaultTextMaxLine();
    public abstract void setMediaSize(Previewable previewable);

    @Initializer
    public void init(Context context) {
        this.context = context;
        root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // Starts hidden; only show makes the root visible.
        root.setVisibility(GONE);

        itemRoot = root.findViewById(R.id.ch_rootPopUp);
        itemRoot.setOnClickListener(v -> onClickPush());
        avatarPopup = root.findViewById(R.id.ch_avatarPopUp);
        textPopupName = root.findViewById(R.id.ch_textPopUpName);
        textPopupTime = root.findViewById(R.id.ch_textPopUpTime);
        viewPopupMessage = root.findViewById(R.id.ch_viewPopUpMessage);
        viewFileRow = root.findViewById(R.id.ch_textPopUpFileName);
        viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        viewPopUpMedia.setOnPushClickListener(v -> onClickPush());
        imagePopUpImageMultiple = root.findViewById(R.id.ch_imagePopUpImageMultiple);
        buttonPopupClose = root.findViewById(R.id.ch_buttonPopUpClose);
        buttonPopupClose.setOnClickListener(v -> {
            // Clears the store's current in-app push message before asking UserAction to close the
            // popup.
            InAppPushStore.get().inAppPushMessage.set(null);
            UserAction.closePopUp();
        });

        layoutLinkButton = root.findViewById(R.id.ch_layoutPopUpLinkButtons);
    }

    public void setPushClickListener(OnPushClickListener onPushClickListener) {
        this.onPushClickListener = onPushClickListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinds on detach so a set binder does not outlive the view.
        if(binder != null) binder.unbind();
    }

    private void onClickPush() {
        // The chat id is reported only when a message, its chat id and a listener are all present,
        // but the popup hides in every case.
        if(item != null && item.getChatId() != null && onPushClickListener != null) {
            onPushClickListener.onPushClick(item.getChatId());
        }

        hide();
    }

    private void hide() {
        // Hiding only resets this view; unlike the close and link buttons it does not call
        // UserAction.closePopUp.
        resetView();
    }

    public void show(Message item) {
        // Reset first so text, media and buttons from a previous message do not remain; this also
        // nulls item before the new one is stored.
        resetView();
        this.item = item;

        bindProfileData(item.getPersonType(), item.getPersonId());
        bindContent(item);

        if(PrefSupervisor.isEnabledPushAlarm(context)) {
            AlarmCenter.alarm(context);
        }

        // The root is made visible last, after all content is bound.
        root.setVisibility(VISIBLE);
    }

    public void resetView() {
        item = null;
        root.setVisibility(View.GONE);
        // Unlike the text and button container, the media view is not null-checked, so the layout
        // must contain ch_viewPopUpMedia.
        viewPopUpMedia.clear();
        if(viewPopupMessage != null)
            viewPopupMessage.setText("");
        if(layoutLinkButton != null)
            layoutLinkButton.removeAllViews();
    }

    public void bindContent(Message message) {
        // Every optional section is hidden first, and each branch below shows only the sections
        // the message has.
        viewFileRow.setVisibility(View.GONE);
        viewPopupMessage.setVisibility(View.GONE);
        viewPopUpMedia.setVisibility(View.GONE);
        imagePopUpImageMultiple.setVisibility(View.GONE);
        layoutLinkButton.setVisibility(View.GONE);

        textPopupTime.setText(TimeUtils.getTime(message.getCreatedAt()));

        if(message.getBlocks() != null && !message.getBlocks().isEmpty()) {
            viewPopupMessage.setVisibility(View.VISIBLE);
            // With a previewable file or a web page the shorter attachment limit applies, e.g. 4
            // lines instead of 8 in the full-screen variant.
            viewPopupMessage.setMaxLines((message.containsPreviewableFile() || message.getWebPage() != null) ? getAttachmentTextMaxLine() : getDefaultTextMaxLine());
            viewPopupMessage.setBlocks(message.getBlocks());
        }

        if(message.getWebPage() != null) {
            bindWebPage(message.getId(), message.getWebPage());
        }

        File file = message.getPrimaryFile();

        // A web page takes the media slot, so a previewable file is shown only when the message
        // has no web page.
        if(file != null && file.isPreviewable() && message.getWebPage() == null) {
            bindMedia(message, file);
        }

        List<Button> buttons = message.getButtons();
        if(buttons != null && buttons.size() > 0) {
            Stream.of(buttons).forEach(b -> {
                PopupLinkButtonView buttonView = new PopupLinkButtonView(getContext());
                buttonView.setText(b.getTitle());
                if(b.getTheme() != null) {
                    buttonView.setPopupTheme(ButtonTheme.fromString(b.getTheme()));
                }

                // Each listener captures its own button's URL.
                buttonView.setOnClickListener(v -> onClickLinkButton(b.getUrl()));
                // If adding with the weighted params throws, the button is added with the
                // container's default params instead.
                try {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Weight 1 on every button makes them share the container's spare space evenly
                    // along its orientation.
                    layoutParams.weight = 1;
                    layoutLinkButton.addView(buttonView, layoutParams);
                } catch (Exception e) {
                    layoutLinkButton.addView(buttonView);
                }
            });
            layoutLinkButton.setVisibility(View.VISIBLE);
        }
    }

    private void onClickLinkButton(String url) {
        // The link action and the marketing click are sent only with a context; the popup is
        // closed and hidden either way.
        if(context != null) {
            Executor.executeLinkAction(context, url, LinkType.URL);

            if(item != null && item.getMarketing() != null)  {
                MarketingAction.sendClickEvent(item.getMarketing(), url);
            }
        }
        UserAction.closePopUp();

        hide();
    }

    public void bindProfileData(String profileType, String profileId) {
        ProfileEntity profile = ProfileSelector.getProfile(profileType, profileId);

        avatarPopup.setVisibility(View.VISIBLE);
        avatarPopup.set(profile);
        // Without a matching profile the avatar still gets null, showing its placeholder, and the
        // name falls back to the unknown label.
        textPopupName.setText(profile != null ? profile.getName() : ResUtils.getUnknown());
    }

    private void bindMedia(Message message, File file) {
        setMediaSize(file);
        // Stream.ofNullable treats a null file list as empty; more than one previewable file shows
        // the multiple-images badge.
        if(Stream.ofNullable(message.getFiles()).filter(File::isPreviewable).toList().size() > 1)
            imagePopUpImageMultiple.setVisibility(VISIBLE);
        viewPopUpMedia.setVisibility(View.VISIBLE);
        viewPopUpMedia.setAttachment(message.getId(), file);
    }

    private void bindWebPage(String id, WebPage webPage) {
        // A web page with no preview URL leaves the media view hidden.
        if(webPage.getPreviewUrl() != null) {
            setMediaSize(webPage);
            viewPopUpMedia.setVisibility(View.VISIBLE);
            viewPopUpMedia.setWebPage(id, webPage);
        }
    }
}
