/*
 * Defines four int indexes, 0 to 3, for the bottom bar pages; as compile-time constants they are
 * inlined into any code that uses them.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 底部导航页的解释
 */
public class BottomBarFragmentType implements Serializable{
    public static final int INDEX_HOME = 0;
    public static final int INDEX_ACTIVITY = 1;
    public static final int INDEX_LUCK = 2;
    public static final int INDEX_ACCOUNT = 3;
}
