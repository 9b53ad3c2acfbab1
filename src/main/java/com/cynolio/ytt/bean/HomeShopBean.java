/*
 * Wraps one list of ShopAddressBean entries named result; getResult returns the stored reference,
 * or null if it was never set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页扫描点的实体
 */
public class HomeShopBean implements Serializable {

    private List<ShopAddressBean> result;

    public List<ShopAddressBean> getResult() {
        return result;
    }

    public void setResult(List<ShopAddressBean> result) {
        this.result = result;
    }
}
