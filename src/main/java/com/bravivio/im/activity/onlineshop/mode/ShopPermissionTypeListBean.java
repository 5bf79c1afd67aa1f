/*
 * Serializable holder of one permission group: its name, a group-level tick flag and the
 * PermissionType entries in it. The group flag and the entries' own flags are stored separately,
 * and nothing here keeps them in step.
 */
package com.bravivio.im.activity.onlineshop.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A group of shop permissions, and whether the whole group is ticked.
 */
public class ShopPermissionTypeListBean implements Serializable {
    private String name;
    private boolean select;
    private List<PermissionType> typeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PermissionType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<PermissionType> typeList) {
        this.typeList = typeList;
    }
}
