/*
 * Hosts three child tabs in a view pager and fills them from one activity-list request.
 * onCreateView binds the views, builds the tabs, then starts the request, and showActivityList
 * splits the result across the children. Each child gets this fragment as its listener, so a
 * pull-to-refresh in any tab routes the full result back here and updates all three together.
 */
package com.cynolio.ytt.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.ActivityListBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.ArticleListTask;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.view.adapter.TabFragmentAdapter;
import com.cynolio.ytt.view.base.BaseFragment;
import com.cynolio.ytt.widget.PagerSlidingTabStrip;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BaseFragment implements ActivityListListener {

    @Bind(R.id.tab_indicator)
    PagerSlidingTabStrip mIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    private TabFragmentAdapter pagerAdapter;
    /**
     * Kept so showActivityList can reach each tab; initTabs creates them before any request
     * starts.
     */
    private OnGoingFragment ongoingFragment;
    private NotBegainFragment notBegainFragment;
    private OverFragment overFragment;

    private void initActionBar() {
        mActionBar.setActionBarTitle("活动中心");
    }

    private void initTabs() {

        initActionBar();
        // Titles pair by position with the fragments added below, so both orders must stay in
        // step.
        String[] titles = new String[]{"进行中", "即将开始", "已结束"};
        List<Fragment> fragments = new ArrayList<Fragment>();

        ongoingFragment = new OnGoingFragment();
        notBegainFragment = new NotBegainFragment();
        overFragment = new OverFragment();

        fragments.add(ongoingFragment);
        fragments.add(notBegainFragment);
        fragments.add(overFragment);
        // Listeners are set before any child view exists, so a refresh in any tab already has a
        // destination.
        ongoingFragment.setListener(this);
        notBegainFragment.setListener(this);
        overFragment.setListener(this);
        pagerAdapter = new TabFragmentAdapter(getFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mIndicator.setViewPager(mViewPager);
        initIndicator();
    }

    private void initIndicator() {

        mIndicator.setTextColor(getResources().getColor(R.color.color_999999));
        mIndicator.setTextSize(DeviceUtil.dp2px(getActivity(), 18.0F));
    }

    private void loadActivityList() {

        ArticleListTask task = new ArticleListTask(getActivity());
        task.setCallback(false, new ResponseCallback<ActivityListBean>() {
            @Override
            public void onFailure(int statusCode, String message) {
                // The reply can arrive after the view was destroyed; then no toast is shown.
                if (getView() == null) {
                    return;
                }
                showToast(message);

            }

            @Override
            public void onSuccess(ActivityListBean data) {
                showActivityList(data);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.execute();

    }

    @Override
    public void showActivityList(ActivityListBean data) {

        // Each bucket goes to its own tab; a tab whose view is not built yet keeps the list until
        // it is.
        ongoingFragment.setItems(data.getBegining());
        notBegainFragment.setItems(data.getLoading());
        overFragment.setItems(data.getEnding());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activity, null);
        ButterKnife.bind(this, v);
        // Order matters: initTabs sets the child fields that the request callback later uses.
        initTabs();
        loadActivityList();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so later callbacks must check getView first.
        ButterKnife.unbind(this);
    }
}
