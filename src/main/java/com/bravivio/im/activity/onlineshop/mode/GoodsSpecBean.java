/*
 * Serializable holder of one specification, a name and its list of values, both stored and
 * returned as given with no copying or checks; either stays null until set.
 */
package com.bravivio.im.activity.onlineshop.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A goods specification (e.g. colour) and its values.
 */
public class GoodsSpecBean implements Serializable {
    private String name;
    private List<String> property;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getProperty() {
        return property;
    }

    public void setProperty(List<String> property) {
        this.property = property;
    }
}
