/*
 * Marks which gesture started a load, so its result and indicator match.
 */
package com.cynolio.ytt.widget;

/**
 * 列表加载方式：下拉刷新替换数据，加载更多追加数据
 */
public enum XListRefreshType {
    ON_PULL_REFRESH, ON_LOAD_MORE
}
