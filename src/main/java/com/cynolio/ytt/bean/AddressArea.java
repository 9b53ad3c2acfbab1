/*
 * One node of the location tree: a province holds its cities in children. children stays null
 * until setChildren is called, so callers must check it before descending.
 */
package com.cynolio.ytt.bean;

import java.util.List;

/**
 * 省或市，省下有市（assets/location）
 */
public class AddressArea {
    private String name;
    private List<AddressArea> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddressArea> getChildren() {
        return children;
    }

    public void setChildren(List<AddressArea> children) {
        this.children = children;
    }
}
