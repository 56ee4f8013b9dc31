/*
 * Shows the tutorial pages full screen in a TutorialViewPager, with a row of indicator dots, one
 * per page. The page-change listener keeps only the dot of the current page selected. When the
 * pager reports that the tutorial is finished, the completion flag is saved, the home screen opens
 * and this activity closes.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.datasource.preference.AppPreferences;
import com.syrorel.shakeit.ui.TutorialViewPager;
import com.syrorel.shakeit.util.DisplayUtils;

public class TutorialActivity extends BaseActivity {

    private LinearLayout indicatorLayout;
    private TutorialViewPager viewPager;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clears every dot and then selects the current one. This relies on indicatorLayout
            // holding one child per adapter page, which is how addIndicators builds it.
            int count = viewPager.getAdapter().getCount();
            for (int i=0; i<count; i++) {
                indicatorLayout.getChildAt(i).setSelected(false);
            }
            indicatorLayout.getChildAt(position).setSelected(true);
        }
    };

    private TutorialViewPager.TutorialActionListener userActionListener = new TutorialViewPager.TutorialActionListener() {

        @Override
        public void onTutorialFinished() {
            // The flag is saved before leaving, and finish removes the tutorial from the back
            // stack, so pressing back from home does not return here.
            AppPreferences.getInstance().setTutorialCompleted(true);
            startActivity(HomeActivity.newIntent(TutorialActivity.this));
            finish();
        }
    };

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TutorialActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Fullscreen is set on the window before super.onCreate and before the content view is
        // set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // initViews must run first because addIndicators reads both viewPager and indicatorLayout.
        initViews();

        addIndicators(R.drawable.selector_shape_tutorial_page_indicator);
    }

    @Override
    protected void onActivityReady() {

    }

    private void initViews() {
        indicatorLayout = findViewById(R.id.indicator_layout);

        viewPager = findViewById(R.id.tutorial_viewpager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setUserActionListener(userActionListener);

    }

    private void addIndicators(int resId) {
        // Clearing first keeps repeated calls from adding a second set of dots.
        indicatorLayout.removeAllViews();
        int count = viewPager.getAdapter().getCount();
        for (int i=0; i < count; i++) {
            ImageView navi = new ImageView(this);
            navi.setImageResource(resId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 6 dp on each side, so neighbouring dots sit 12 dp apart.
            lp.leftMargin = DisplayUtils.dpToPx(this, 6);
            lp.rightMargin = DisplayUtils.dpToPx(this, 6);
            navi.setLayoutParams(lp);
            // Only the first dot starts selected, to match the pager's first page, because
            // onPageSelected fires only on later page changes.
            if (i == 0)
                navi.setSelected(true);
            indicatorLayout.addView(navi);
        }
    }
}
