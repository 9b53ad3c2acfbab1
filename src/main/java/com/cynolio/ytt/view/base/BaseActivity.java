package com.cynolio.ytt.view.base;

/**
 * 普通界面的基类
 */
public class BaseActivity extends BaseActivity2 {
}
