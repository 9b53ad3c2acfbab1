/*
 * Holds a serializable list of ShopAddressBean entries under the property result, which is read
 * and replaced through its getter and setter.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

public class ShopListBean implements Serializable {
    private List<ShopAddressBean> result;

    public List<ShopAddressBean> getResult() {
        return result;
    }

    public void setResult(List<ShopAddressBean> result) {
        this.result = result;
    }
}
