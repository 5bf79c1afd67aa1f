/*
 * Groups SheetListContentItemBean entries under an id and a name. It is built only through its
 * constructor and has no setters. The list is stored as passed and is not copied, so later changes
 * to that list also show here.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import java.util.List;

public class SheetListContentBean {
    private int id;
    private List<SheetListContentItemBean> list;
    private String name;

    public int getId() {
        return id;
    }

    public List<SheetListContentItemBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public SheetListContentBean(int id, String name, List<SheetListContentItemBean> list) {
        this.id = id;
        this.name = name;
        this.list = list;
    }
}
