/*
 * Shows up to four avatars of followed managers, or an out-of-working image, in a framed layout.
 * Attaching to a window subscribes to the following-managers selector and detaching unsubscribes,
 * so updates arrive only while the view is on screen. Each update shows exactly one state: the
 * out-of-working image, a size-dependent avatar arrangement, or nothing.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.Manager;
import com.dordavel.channel.plugin.android.selector.ManagerSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

import java.util.List;

public class FollowingManagersView extends FrameLayout {

    /**
     * Subscription held from attach to detach; null while detached.
     */
    public Binder binder;
    public AvatarLayout avatar1;
    public AvatarLayout avatar2;
    public AvatarLayout avatar3;
    public AvatarLayout avatar4;
    public ImageView outOfWorking;

    public FollowingManagersView(Context context) {
        super(context);
        init(context);
    }

    public FollowingManagersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FollowingManagersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        // Attaching the inflated layout to this view lets the lookups below find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_following_managers, this, true);

        avatar1 = view.findViewById(R.id.ch_avatarFollowingManagers1);
        avatar2 = view.findViewById(R.id.ch_avatarFollowingManagers2);
        avatar3 = view.findViewById(R.id.ch_avatarFollowingManagers3);
        avatar4 = view.findViewById(R.id.ch_avatarFollowingManagers4);
        outOfWorking = view.findViewById(R.id.ch_imageFollowingManagersOutOfWorking);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        binder = ManagerSelector.bindFollowingManagers((followingManagers, isAway) -> {
            // A non-null false flag takes priority over the manager list and shows only the
            // out-of-working image. When the flag is null or true and the list is null, everything
            // is hidden.
            if (isAway != null && !isAway) {
                setOutOfWorking();
            } else if (followingManagers != null) {
                setAvatarLayouts(followingManagers);
            } else {
                hideLayout();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding stops callbacks to a detached view. Clearing the field lets the next attach
        // create a fresh binding.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    private void hideLayout() {
        avatar1.setVisibility(GONE);
        avatar2.setVisibility(GONE);
        avatar3.setVisibility(GONE);
        avatar4.setVisibility(GONE);
        outOfWorking.setVisibility(GONE);
    }

    private void setOutOfWorking() {
        avatar1.setVisibility(GONE);
        avatar2.setVisibility(GONE);
        avatar3.setVisibility(GONE);
        avatar4.setVisibility(GONE);
        outOfWorking.setVisibility(VISIBLE);
    }

    private void setAvatarLayouts(List<Manager> followingManagers) {
        // Resetting every child first keeps avatars from a longer earlier list from staying
        // visible.
        avatar1.setVisibility(GONE);
        avatar2.setVisibility(GONE);
        avatar3.setVisibility(GONE);
        avatar4.setVisibility(GONE);
        outOfWorking.setVisibility(GONE);

        int count = followingManagers.size();
        // Values are in dp. One manager gets a single 60 dp avatar, and two sit side by side at 48
        // dp, the second at left 50. Three form one 40 dp avatar on top at left 22 and two below
        // at top 36. Four or more form a 2x2 grid of 36 dp, and managers past the fourth are not
        // shown.
        switch (count) {
            case 0:
                break;
            case 1:
                setAvatar(avatar1, 60, 0, 0, followingManagers.get(0));
                break;
            case 2:
                setAvatar(avatar1, 48, 0, 0, followingManagers.get(0));
                setAvatar(avatar2, 48, 0, 50, followingManagers.get(1));
                break;
            case 3:
                setAvatar(avatar1, 40, 0, 22, followingManagers.get(0));
                setAvatar(avatar2, 40, 36, 0, followingManagers.get(1));
                setAvatar(avatar3, 40, 36, 42, followingManagers.get(2));
                break;
            default:
                setAvatar(avatar1, 36, 0, 0, followingManagers.get(0));
                setAvatar(avatar2, 36, 0, 38, followingManagers.get(1));
                setAvatar(avatar3, 36, 38, 0, followingManagers.get(2));
                setAvatar(avatar4, 36, 38, 38, followingManagers.get(3));
                break;
        }
    }

    /**
     * Sizes the avatar as a square and places it through its top and left margins, each converted
     * from dp to pixels.
     */
    private void setAvatar(AvatarLayout avatar, int widthAndHeight, int top, int left, Manager followingManager) {
        avatar.setVisibility(VISIBLE);

        // The cast relies on the avatar's parent being a FrameLayout.
        LayoutParams layoutParams = (LayoutParams) avatar.getLayoutParams();
        layoutParams.width = (int) Utils.dpToPx(widthAndHeight);
        layoutParams.height = (int) Utils.dpToPx(widthAndHeight);
        layoutParams.setMargins((int) Utils.dpToPx(left), (int) Utils.dpToPx(top), 0, 0);
        // Reassigning the params requests a new layout, so the size and margins take effect.
        avatar.setLayoutParams(layoutParams);

        avatar.set(followingManager);
    }
}
