/*
 * Builds a themed navigation bar: a back button, an alert badge, a title or custom content area,
 * and a row of action buttons. Construction inflates the bar and reads optional XML attributes for
 * the title and badge visibility. While attached, a plugin binder pushes background and text
 * colors to the back button, badge, title and every view registered in views. A user binder feeds
 * the alert count to the badge; the first count is applied at once and later counts are debounced.
 * Children added from layouts are redirected into the content area, replacing the default title,
 * and detaching unbinds both binders and empties views.
 */
package com.dordavel.channel.plugin.android.activity.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.common.badge.AlertBadge;
import com.dordavel.channel.plugin.android.selector.PluginSelector;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.RxUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.button.MaskImageButton;
import com.dordavel.channel.plugin.android.view.button.TextButton;
import com.dordavel.channel.plugin.android.view.button.ThemeEffectiveView;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {
    public Context context;
    public MaskImageButton buttonBack;
    public AlertBadge alertBadge;
    /**
     * Set from the ch_nv_hideAlertBadge attribute; when true, setAlertBadge always leaves the
     * badge invisible, whatever the count.
     */
    public boolean hideAlertBadge = false;
    /**
     * Starts true and is only ever set to false, so after the first alert count every later count,
     * including those after a re-attach, goes through the debounce.
     */
    public boolean badgeNotInit = true;

    public ViewGroup contentContainer;
    public LinearLayout actionContainer;
    public CHTextView textTitle;

    /**
     * Default colors used until the plugin binder first emits; new actions and content views take
     * whichever values are current when they are added.
     */
    public int backColor = 0xFF000000;
    public int textColor = 0xFFFFFFFF;
    /**
     * Views recolored on each plugin emission; filled by addAction and addView and cleared on
     * detach.
     */
    public List<ThemeEffectiveView> views;

    public Binder dataBinder;
    public Binder userBinder;

    /**
     * Passed back into RxUtils.debounce on each count so that a new count can replace the pending
     * delayed update.
     */
    public Subscription badgeSubscription;

    public NavigationView(Context context) {
        super(context);
        init(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void addThemeEffectiveView(ThemeEffectiveView view) {
        if(views != null) views.add(view);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.ch_plugin_view_navigation, this, true);

        buttonBack = view.findViewById(R.id.ch_buttonNavigationBack);
        buttonBack.setOnClickListener(listener -> onBackClick());
        alertBadge = view.findViewById(R.id.ch_alertNavigation);
        contentContainer = view.findViewById(R.id.ch_layoutNavigationContent);
        actionContainer = view.findViewById(R.id.ch_layoutNavigationActions);
        textTitle = view.findViewById(R.id.ch_textNavigationTitle);

        views = new ArrayList<>();

        String title = null;
        String key = null;

        if(attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NavigationView, 0, 0);

            try {
                key = a.getString(R.styleable.NavigationView_ch_nv_titleKey);
                title = a.getString(R.styleable.NavigationView_ch_nv_title);
                // The current field value is the default, so the badge stays visible unless the
                // attribute is present and true.
                hideAlertBadge = a.getBoolean(R.styleable.NavigationView_ch_nv_hideAlertBadge, hideAlertBadge);
            } finally {
                a.recycle();
            }
        }

        // 만약 기본적으로 셋팅된 타이틀이 있다면 그 문자열을 입혀주자다.
        if(textTitle != null) {
            // A title key wins over a literal title when both attributes are set.
            if(key != null) {
                textTitle.setTextKey(key);
            } else if(title != null) {
                textTitle.setText(title);
            }
        }
    }

    private void onBackClick() {
        // Both branches call finish; the BaseActivity2 case is tested first, so its own finish is
        // the one used for such activities.
        if(context instanceof BaseActivity2)
            ((BaseActivity2) context).finish();
        else if (context instanceof Activity)
            ((Activity) context).finish();
    }

    public View addAction(int src, View.OnClickListener listener) {
        return addAction(src, 30, listener);
    }

    /**
     * Adds a 30×30 dp image button and shrinks the icon with padding. For example, imageWH 20
     * gives (30 − 20) / 2 = 5 dp on every side, leaving a 20 dp image; an imageWH of 30 or more
     * adds no padding.
     */
    public View addAction(int src, float imageWH, View.OnClickListener listener) {
        if(actionContainer != null) {
            MaskImageButton button = new MaskImageButton(context);

            LinearLayout.LayoutParams lp = new LayoutParams(
                (int) Utils.dpToPx(30),
                (int) Utils.dpToPx(30));

            if(imageWH < 30) {
                int p = (int) Utils.dpToPx((30 - imageWH)/2);
                button.setPadding(p, p, p, p);
            }

            // 만약 액션이 나머니 있다면 그 액션과의 마진을 만들어주자.
            if(actionContainer.getChildCount() > 0)
                lp.setMargins((int) Utils.dpToPx(18), 0, 0, 0);

            button.setLayoutParams(lp);
            button.setMask(src);
            button.setColor(textColor);

            button.setOnClickListener(listener);

            addThemeEffectiveView(button);
            actionContainer.addView(button);

            return button;
        }

        // Returns null when the layout has no action container, so callers must check the result.
        return null;
    }

    /**
     * Text counterpart of the image action, with no sizing or margin rules; it takes the current
     * text color and is registered for later theme changes.
     */
    public View addAction(String title, OnClickListener listener) {
        if(actionContainer != null) {
            TextButton button = new TextButton(context);
            button.setText(title);
            button.setTextColor(textColor);
            button.setOnClickListener(listener);

            addThemeEffectiveView(button);
            actionContainer.addView(button);

            return button;
        }

        return null;
    }

    public void setTitle(String title) {
        if(textTitle != null)
            textTitle.setText(title);
    }

    /**
     * All child additions end here, including those from inflation and from XML children declared
     * inside this view. Children carrying one of the bar's own ids are added to this layout
     * directly; any other child goes into contentContainer, and is not added at all while that
     * container is null.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child == null) return;

        // 네비게이션 기본 뷰는 그대로 추가하고, 나머지는 컨텐츠 영역에 넣는다.
        if(CompareUtils.exists(child.getId(),
            new Integer[]{R.id.ch_rootNavigation, R.id.ch_buttonNavigationBack, R.id.ch_alertNavigation,
            R.id.ch_layoutNavigationContent, R.id.ch_layoutNavigationActions})) {
            super.addView(child, index, params);

        } else if(contentContainer != null) {
            // The first custom child clears the content area and drops textTitle, after which
            // setTitle and the title coloring do nothing.
            if(textTitle != null) {
                contentContainer.removeAllViews();
                textTitle = null;
            }

            if(child instanceof ThemeEffectiveView) {
                ThemeEffectiveView view = (ThemeEffectiveView) child;

                // Applies the current colors at once, because the plugin binder may already have
                // emitted before this child arrived.
                view.onThemeChange(backColor, textColor);
                addThemeEffectiveView(view);
            }

            contentContainer.addView(child);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each plugin emission stores the new colors first, so actions added later start with
        // them, then recolors everything already on screen.
        dataBinder = PluginSelector.bindPlugin(plugin -> {
            backColor = plugin.getBackgroundColor();
            textColor = plugin.getTextColor();

            buttonBack.setColor(textColor);
            alertBadge.setTheme(backColor, textColor);

            // 만약 텍스트 타이틀이 있다면 텍스트 컬러를 입혀준다.
            if(textTitle != null)
                textTitle.setTextColor(textColor);

            if(views != null) {
                for(ThemeEffectiveView view : views) {
                    if(view != null) view.onThemeChange(backColor, textColor);
                }
            }
        });

        // 유저의 알림 정보를 가져옴.
        userBinder = UserSelector.bindUserAlertCount(alertCount -> {
            // 처음 들어온 알림 수는 바로 반영하고, 이후에는 디바운스한다.
            if(badgeNotInit) {
                badgeNotInit = false;
                setAlertBadge(alertCount);

            } else {
                // The delay of 600 is handed to RxUtils.debounce; only the last count to arrive
                // within that window reaches the badge.
                badgeSubscription = RxUtils.debounce(badgeSubscription, 600, () -> setAlertBadge(alertCount));
            }
        });
    }

    private void setAlertBadge(int alertCount) {
        if(!hideAlertBadge && alertCount > 0) {
            alertBadge.setCount(alertCount);
            alertBadge.setVisibility(VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the bar's layout does not
            // shift when the count drops to zero.
            alertBadge.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(dataBinder != null) {
            dataBinder.unbind();
        }

        if(userBinder != null) {
            userBinder.unbind();
        }

        // Views registered before detaching are no longer recolored by plugin emissions after a
        // later attach.
        if(views != null)
            views.clear();
    }
}
