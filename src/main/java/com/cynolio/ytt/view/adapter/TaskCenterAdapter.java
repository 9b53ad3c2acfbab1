/*
 * Lists task-center entries. Each row shows a task name and reward text, with an optional group
 * title above them. Rows are inflated once, bound through a ButterKnife holder and reused. An
 * entry with a non-empty title shows that title, plus a divider line above it on every row except
 * the first. An entry without a title hides both, so it reads as part of the group above it.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.TaskCenterItemBean;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.util.List;

public class TaskCenterAdapter extends InflatingListAdapter<TaskCenterItemBean> {
    Context context;

    public TaskCenterAdapter(Context context, List<TaskCenterItemBean> activities) {
        // The list is handed to the base adapter, which serves it through getItem.
        super(context, activities);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final TaskCenterItemBean activitiesBean = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_task_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // TextUtils.isEmpty treats both null and "" as no title.
        if (!TextUtils.isEmpty(activitiesBean.getTitleName())) {
            // The divider separates groups, so it is hidden only on the first row. For example, a
            // titled entry at position 0 shows no line, and one at position 3 shows it.
            if (position == 0) {
                holder.mViewLine.setVisibility(View.GONE);
            } else {
                holder.mViewLine.setVisibility(View.VISIBLE);
            }
            holder.mTvTitle.setVisibility(View.VISIBLE);
            holder.mTvTitle.setText(activitiesBean.getTitleName());
        } else {
            // Both views are hidden explicitly, since a recycled row may have come from a titled
            // entry.
            holder.mViewLine.setVisibility(View.GONE);
            holder.mTvTitle.setVisibility(View.GONE);
        }
        // The task name and reward are set on every bind, whether or not the entry has a title.
        holder.mTvTitleFrist.setText(activitiesBean.getTaskName());
        holder.mTvVipNext.setText(activitiesBean.getRewardDetial());
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.m_view_line)
        View mViewLine;
        @Bind(R.id.m_view_line2)
        View mViewLine2;
        @Bind(R.id.m_tv_title)
        TextView mTvTitle;
        @Bind(R.id.m_tv_title_frist)
        TextView mTvTitleFrist;
        @Bind(R.id.m_tv_vip_next)
        TextView mTvVipNext;
        @Bind(R.id.m_img_next_frist)
        ImageView mImgNextFrist;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
