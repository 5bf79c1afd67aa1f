/*
 * A tree node used for both brands and categories. Each node holds its id, name, parent_id,
 * status, type and an open flag. Its child list is of the same type, so one object can carry a
 * whole subtree.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class GoodsBrandCategoryInfoBean implements Serializable {
    /**
     * Because children are the same type, serializing a node serializes all its descendants, and
     * the list held here must itself be serializable.
     */
    private List<GoodsBrandCategoryInfoBean> child;
    /**
     * child_count is stored apart from child and is not derived from it. After setChild, the count
     * changes only if setChild_count is also called.
     */
    private int child_count;
    private String id;
    private String name;
    private boolean open;
    private String parent_id;
    private int status;
    private int type;

    public List<GoodsBrandCategoryInfoBean> getChild() {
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

    public String getParent_id() {
        return parent_id;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setChild(List<GoodsBrandCategoryInfoBean> child) {
        this.child = child;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
