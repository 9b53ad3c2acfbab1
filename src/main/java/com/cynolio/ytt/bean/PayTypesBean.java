/*
 * Wraps one list of PayTypeItem entries; getPayTypes returns the stored reference, which is null
 * until set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 付款类型实体
 */
public class PayTypesBean implements Serializable{

    private List<PayTypeItem> payTypes;

    public List<PayTypeItem> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<PayTypeItem> payTypes) {
        this.payTypes = payTypes;
    }
}
