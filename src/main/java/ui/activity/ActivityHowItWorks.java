/*
 * Tutorial screen: a ViewPager of pages from HowItWorksAdapter, with a line indicator, a
 * background that animates color on each page change, and a leave button. Tapping a page advances
 * to the next one. From index 2 on, a tap finishes the activity, as the leave button does.
 * onCreate binds the views before wiring the adapter, the indicator and the page listener.
 */
package ui.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.jalrolia.jalrolia.R;
import com.viewpagerindicator.LinePageIndicator;

import ui.adapter.HowItWorksAdapter;

public class ActivityHowItWorks extends Activity implements ui.adapter.HowItWorksAdapter$ViewPagerClickInterface {

    @InjectView(R.id.view_pager_container)
    ViewPager mViewPager;
    @InjectView(R.id.view_pager_indicator)
    LinePageIndicator mPagerIndicator;
    @InjectView(R.id.leaveButton)
    Button mExitButton;
    @InjectView(R.id.backgroundView)
    RelativeLayout mBackgroundView;

    HowItWorksAdapter adapter;

    private void setupPageListener() {
        mPagerIndicator.setOnPageChangeListener(new ActivityHowItWorks$1(this));

    }

    /**
     * Starts from the background's current ColorDrawable color, or black when it has none or
     * before Honeycomb. It animates to colorRes over 500 ms. ArgbEvaluator interpolates each color
     * channel separately, so intermediate frames are real color blends.
     */
    final void animateBackgroundTo(int colorRes) {
        int colorFrom = getResources().getColor(R.color.black);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ColorDrawable colorDr = (ColorDrawable) mBackgroundView.getBackground();
            if (colorDr != null) {
                colorFrom = colorDr.getColor();
            }
        }

        final int colorTo = getResources().getColor(colorRes);

        ValueAnimator colorAnimation = ObjectAnimator.ofInt(mBackgroundView, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(500);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.start();
    }

    @OnClick(R.id.leaveButton)
    public void onClickLeaveButton() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);
        ButterKnife.inject(this);
        adapter = new HowItWorksAdapter(this);
        adapter.setListener(this);

        mViewPager.setAdapter(adapter);

        // The indicator is bound to the pager before the page listener is set on it below.
        mPagerIndicator.setViewPager(mViewPager);

        // Gives page 0 its color directly, since the page listener is attached only afterwards.
        animateBackgroundTo(R.color.jalrolia_blue);

        // The listener goes on the indicator, which was bound to the pager above.
        setupPageListener();

    }

    @Override
    public void pageClicked(int position) {
        if (mViewPager.getCurrentItem() < 2) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        } else {
            finish();
        }

    }
}
