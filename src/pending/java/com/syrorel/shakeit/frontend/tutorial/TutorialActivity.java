/*
 * Runs a full-screen tutorial made of swipeable pages with a row of dot indicators, and opens the
 * main screen once the user taps the last page. onCreate connects the pager's page-change listener
 * and start listener, then adds one indicator ImageView per adapter page, with the first one
 * selected. Each time a page is selected, every indicator is cleared and only the one at the new
 * position is selected, so the indicator count must equal the page count. The start listener marks
 * the tutorial as completed in preferences, starts MainActivity and finishes this activity.
 */
package com.syrorel.shakeit.frontend.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.common.core.data.prefs.ConfigPreferences;
import app.common.core.util.DisplayUtils;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.frontend.BaseActivity;
import com.syrorel.shakeit.presentation.main.MainActivity;

public class TutorialActivity extends BaseActivity {

    public TutorialViewPager viewPager;

    public LinearLayout indicatorLayout;

    /**
     * The method reference is bound to this activity when the field is initialised, so the pager
     * can call back without holding a separate listener object.
     */
    public TutorialViewPager.StartListener startListener = this::openMainAndFinish;

    public ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Do nothing.
                }

                @Override
                public void onPageSelected(int position) {
                    // This loop relies on onCreate having added exactly one indicator child for
                    // each adapter page.
                    final int pagerCount = viewPager.getAdapter().getCount();
                    View indicator;
                    for (int i = 0; i < pagerCount; i++) {
                        indicator = indicatorLayout.getChildAt(i);
                        indicator.setSelected(false);
                    }

                    // For example, selecting position 2 leaves only the third dot selected.
                    indicator = indicatorLayout.getChildAt(position);
                    indicator.setSelected(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Do nothing.
                }
            };

    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    /**
     * The completion flag is saved before MainActivity starts, and finish removes the tutorial
     * from the back stack, so Back from the main screen does not return here.
     */
    public void openMainAndFinish() {
        // '모든 튜토리얼 완료' 업데이트
        ConfigPreferences.INSTANCE.setTutorialCompleted(true);
        // MainActivity 엽니다.
        Intent intent = MainActivity.newIntent(this);
        startActivity(intent);
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set on the window before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        indicatorLayout = findViewById(R.id.indicator_layout);

        viewPager = findViewById(R.id.tutorial_viewpager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.startListener = startListener;

        // Indicator 들을 만듭니다.
        indicatorLayout.removeAllViews();

        // The adapter already exists at this point because TutorialViewPager sets it in its
        // constructor, so this count is 4.
        final int pageCount = viewPager.getAdapter().getCount();
        ImageView indicator;
        for (int i = 0; i < pageCount; i++) {
            indicator = new ImageView(this);
            indicator.setImageResource(R.drawable.selector_shape_tutorial_page_indicator);

            LinearLayout.LayoutParams indicatorLp =
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 6dp on each side gives 12dp of space between neighbouring dots.
            indicatorLp.leftMargin = DisplayUtils.dpToPx(this, 6);
            indicatorLp.rightMargin = DisplayUtils.dpToPx(this, 6);
            indicator.setLayoutParams(indicatorLp);

            // The pager opens on page 0, and onPageSelected is not called for that first page, so
            // the first dot is selected here.
            if (i == 0) {
                indicator.setSelected(true);
            }

            indicatorLayout.addView(indicator);
        }
    }
}
