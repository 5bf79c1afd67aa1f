package com.bravivio.im.activity.onlineshop.mode;

import java.io.Serializable;

/**
 * One permission of a shop role, and whether it is ticked.
 */
public class PermissionType implements Serializable {
    private String typeName;
    private boolean select;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
