/*
 * Builds one equally wide text tab per ViewPager page, switches to a page when its tab is clicked,
 * and restyles the tabs whenever the selected page changes. setViewPager creates the tabs and
 * registers the page listener. updateTabs applies size, colour and selected state to every tab,
 * and the setters call it so their changes show on the existing tabs.
 */
package com.cynolio.ytt.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolio.ytt.R;

/**
 * ViewPager 的标签栏：每页一个标签（取自 getPageTitle），点标签翻页，当前页的标签高亮
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private ViewPager pager;
    private int textColor;
    private int textSize;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        textColor = getResources().getColor(R.color.color_999999);
        // The default is 15sp converted to pixels, for example 30 px at a scaled density of 2,
        // because the tabs apply it with COMPLEX_UNIT_PX.
        textSize = (int) (15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Every child is rebuilt from the adapter, so the pager must already have its adapter, and
        // updateTabs can cast each child to TextView.
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false switches pages without the smooth scroll.
                    pager.setCurrentItem(position, false);
                }
            });
            // Zero width with weight 1 splits the strip's width evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        updateTabs();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    /**
     * 字号，单位像素
     */
    public void setTextSize(int px) {
        textSize = px;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = pager != null && pager.getCurrentItem() == i;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The selected tab always uses color_primary; textColor affects only the others.
            tab.setTextColor(selected ? getResources().getColor(R.color.color_primary) : textColor);
            tab.setSelected(selected);
        }
    }
}
