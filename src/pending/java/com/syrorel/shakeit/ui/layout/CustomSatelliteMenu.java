/*
 * Builds a fan-out menu from the RayMenu inside satellite_menu and forwards each item tap to a
 * single UserActionListener. Construction inflates the layout, finds the RayMenu and adds five
 * icon items with their click handlers. The owner then supplies the listener through
 * setUserActionListener, and each handler reads it at click time.
 */
package com.syrorel.shakeit.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.capricorn.RayMenu;
import com.syrorel.shakeit.R;

/**
 * Class : CustomSatelliteMenu
 *
 * - RayMenu 기반의 클릭 가능한 메뉴로 커스텀한 것
 */
public class CustomSatelliteMenu extends LinearLayout {

    // Member Variable
    private Context mContext = null;
    private LinearLayout mLayout = null;

    private RayMenu mMenu;

    // User Action Listener
    private UserActionListener mUserActionListener = null;
    /**
     * One callback per menu item; the info icon is wired to onSettingClick, and no callback is
     * named for info.
     */
    public interface UserActionListener {
        public void onAddClick();
        public void onShareClick();
        public void onRatingClick();
        public void onHomeClick();
        public void onSettingClick();
    }

    ///////////////////////////////////////////////////////////////////////////////
    //
    // Initialization Functions
    //
    ///////////////////////////////////////////////////////////////////////////////
    public CustomSatelliteMenu(Context context) {
        super(context);
        init(context);
    }

    public CustomSatelliteMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSatelliteMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Common to all constructors. inflate attaches to this view, so mLayout is this object and
     * findViewById searches its new children. Menu items are added here, once per instance.
     */
    private void init(Context context) {
        // Set Context
        this.mContext = context;

        // Look & Feel Construction
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (LinearLayout)layoutInflater.inflate(R.layout.satellite_menu, this, true);
        mMenu = (RayMenu)mLayout.findViewById(R.id.satellite_menu_menu);
        initRayMenu(mMenu);
    }

    ///////////////////////////////////////////////////////////////////////////////
    //
    // User Action Functions
    //
    ///////////////////////////////////////////////////////////////////////////////
    public void setUserActionListener(UserActionListener listener) {
        // Set this before the user can tap an item. The click handlers call the listener without a
        // null check, so a tap with none set throws NullPointerException.
        mUserActionListener = listener;
    }

    /**
     * Adds the items in the order add, info, share, rating, home. Each gets a new ImageView built
     * with mContext and a handler that reads mUserActionListener when clicked, so replacing the
     * listener later affects every item.
     */
    private void initRayMenu(RayMenu menu) {
        ImageView addIcon = new ImageView(mContext);
        addIcon.setImageResource(R.drawable.add_n);
        menu.addItem(addIcon, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserActionListener.onAddClick();
            }
        });
        // The info item forwards to onSettingClick.
        ImageView infoIcon = new ImageView(mContext);
        infoIcon.setImageResource(R.drawable.info_n);
        menu.addItem(infoIcon, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserActionListener.onSettingClick();
            }
        });
        ImageView shareIcon = new ImageView(mContext);
        shareIcon.setImageResource(R.drawable.share_n);
        menu.addItem(shareIcon, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserActionListener.onShareClick();
            }
        });
        ImageView ratingIcon = new ImageView(mContext);
        ratingIcon.setImageResource(R.drawable.star_n);
        menu.addItem(ratingIcon, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserActionListener.onRatingClick();
            }
        });
        ImageView homeIcon = new ImageView(mContext);
        homeIcon.setImageResource(R.drawable.home_n);
        menu.addItem(homeIcon, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserActionListener.onHomeClick();
            }
        });
    }
}
