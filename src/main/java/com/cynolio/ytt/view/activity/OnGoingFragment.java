/*
 * Shows one tab of activities in a pull-to-refresh list. The host fills it through setItems with
 * this tab's bucket of the activity list, whether or not the view exists yet. A pull here fetches
 * the whole list again and passes it to the listener rather than showing it, letting the host
 * refresh all tabs at once; setListener has to be called before any pull.
 */
package com.cynolio.ytt.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.ActivityItemBean;
import com.cynolio.ytt.bean.ActivityListBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.ArticleListTask;
import com.cynolio.ytt.view.adapter.OnGoingAdapter;
import com.cynolio.ytt.view.base.BaseFragment;
import com.cynolio.ytt.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class OnGoingFragment extends BaseFragment {

    @Bind(R.id.xlistview)
    XListView xlistview;

    private OnGoingAdapter adapter;
    private ActivityListListener listener;
    /**
     * Keeps the latest list while no view exists, so initList can show it once the adapter is
     * built.
     */
    private List<ActivityItemBean> items = new ArrayList<ActivityItemBean>();


    private void loadData() {
        //加载活动列表
        ArticleListTask task = new ArticleListTask(getActivity());
        task.setCallback(false, new ResponseCallback<ActivityListBean>() {
            @Override
            public void onFailure(int statusCode, String message) {
                if (getView() == null) {
                    return;
                }
                showToast(message);
            }

            @Override
            public void onSuccess(ActivityListBean data) {
                // The full result goes to the host, which returns this tab's own bucket through
                // setItems.
                listener.showActivityList(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on success and on failure alike, so the pull spinner always ends; a view
                // destroyed before the reply has no spinner left.
                if (getView() == null) {
                    return;
                }
                xlistview.stopRefresh();
            }
        });
        task.execute();

    }

    private void initList(View view) {

        xlistview.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; paging and automatic loads are off, so onLoadMore has
        // nothing to do.
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);

        adapter = new OnGoingAdapter(getActivity(), null);
        xlistview.setAdapter(adapter);
        xlistview.setEmptyView(view.findViewById(R.id.m_ll_emp_view));
        xlistview.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Adds to the new adapter the items setItems stored before this view existed.
        adapter.addItems(items);
    }

    public void setListener(ActivityListListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ActivityItemBean> newItems) {
        items = newItems;
        // Without an adapter the list is just stored; initList shows it later.
        if (adapter != null) {
            adapter.replaceItems(items);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ongoing, null);
        ButterKnife.bind(this, v);
        initList(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
