package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 记录列表的条目基类
 */
public class MessageListBaseBean implements Serializable {
}
