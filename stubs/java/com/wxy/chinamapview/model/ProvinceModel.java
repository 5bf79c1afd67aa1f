package com.wxy.chinamapview.model;

/**
 * Stand-in for ChinaMapView's ProvinceModel: one province of the map, its short name (e.g. "广东",
 * "北京", "内蒙古") and the colour it is filled with.
 */
public class ProvinceModel {

    private final String name;
    /** Column and row of the province's tile on the map grid. */
    final int column;
    final int row;
    private int color = 0xFFFFFFFF;

    ProvinceModel(String name, int column, int row) {
        this.name = name;
        this.column = column;
        this.row = row;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }
}
