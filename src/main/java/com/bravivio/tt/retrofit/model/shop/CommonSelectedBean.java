/*
 * Models a node in a selectable tree, with a string id, a name, a selected flag, an int type, a
 * child list of the same type and a separate child_count. Every field has a getter and a setter,
 * and the class implements Serializable.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class CommonSelectedBean implements Serializable {
    private List<CommonSelectedBean> child;
    /**
     * child_count is stored apart from child and is never kept equal to child.size(), so a caller
     * who changes one must set the other.
     */
    private int child_count;
    private String id;
    private String name;
    private boolean selected;
    private int type;

    public List<CommonSelectedBean> getChild() {
        return child;
    }

    public int getChild_count() {
        return child_count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getType() {
        return type;
    }

    public void setChild(List<CommonSelectedBean> child) {
        this.child = child;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CommonSelectedBean() {
    }

    /**
     * This constructor leaves child null and child_count and type at 0, so a node built this way
     * has no children until setChild is called.
     */
    public CommonSelectedBean(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
