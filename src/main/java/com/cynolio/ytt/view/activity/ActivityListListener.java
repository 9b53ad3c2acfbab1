/*
 * Lets a child tab hand a fetched activity list to its host.
 */
package com.cynolio.ytt.view.activity;

import com.cynolio.ytt.bean.ActivityListBean;

public interface ActivityListListener {

    void showActivityList(ActivityListBean data);

}
