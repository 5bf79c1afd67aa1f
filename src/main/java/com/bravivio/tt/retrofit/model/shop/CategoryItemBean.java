/*
 * Models a node in a category tree, with an icon, an id, a name and a child list of the same type.
 * It implements Serializable.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class CategoryItemBean implements Serializable {
    private List<CategoryItemBean> child;
    private String icon;
    private int id;
    private String name;

    /**
     * The child list has no setter, so callers can change the icon, id and name but cannot replace
     * the list itself.
     */
    public List<CategoryItemBean> getChild() {
        return child;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
