/*
 * Hosts a fixed list of fragments as ViewPager pages and relays page-change events. On first use,
 * instantiateItem adds a fragment to the FragmentManager and runs the transaction at once, so its
 * view exists. It then puts that view in the pager unless the view already has a parent.
 * destroyItem only detaches the view, so fragments stay added. As page listener, it pauses the
 * page being left, resumes the new one if added, and forwards each event to an optional
 * PageChangeListener.
 */
package com.cynolio.ytt.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPagerAdapter
 */
public class TabFragmentAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    //Fragment管理器
    private FragmentManager fragmentManager;
    //fragment列表
    private List<Fragment> fragments;
    //tab名称列表
    private String[] titles;

    /**
     * While this is null, page events are handled here but not forwarded.
     */
    private PageChangeListener listener;

    /**
     * Index of the page whose onPause runs at the next selection. It starts at the first page.
     */
    private int currentPosition = 0;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed. The fragment stays added, so a later instantiateItem
        // reattaches its view without a new transaction.
        container.removeView(this.fragments.get(position).getView());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the index, e.g. position 4 with three titles returns titles[1].
        return titles[position % titles.length];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 如果fragment还没有added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The fragment is tagged with its simple class name and added without a container id,
            // so the adapter places its view by hand.
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commit();
            // commit is asynchronous. Executing pending transactions here makes the fragment
            // create its view before getView is read below.
            fragmentManager.executePendingTransactions();
        }
        // Adding a view that already has a parent throws, so a view still attached from earlier is
        // reused as is.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }
        return fragment.getView();
    }

    @Override
    public int getCount() {

        return this.fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The outgoing page is paused before currentPosition changes. The incoming page is resumed
        // only if it has been added, since an unadded fragment has no view yet.
        fragments.get(currentPosition).onPause(); // 调用切换前Fragment的onPause()
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume(); // 调用切换后Fragment的onResume()
        }
        currentPosition = position;
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it needs.
     */
    public static class PageChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageSelected(int position) {

        }

        public void onPageScrollStateChanged(int state) {

        }
    }
}
