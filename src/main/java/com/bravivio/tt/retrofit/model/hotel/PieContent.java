/*
 * One pie slice made of a name, a key, a total, a float value and a DataValueType. Four
 * constructors each fill a different subset of the fields. Setters exist only for key, name and
 * value, so total and dataValueType can be set only through a constructor.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class PieContent {
    private DataValueType dataValueType;
    private String key;
    private String name;
    private String total;
    private float value;

    public DataValueType getDataValueType() {
        return dataValueType;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public float getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Leaves every field at its default: null for the object fields and 0 for value.
     */
    public PieContent() {
    }

    public PieContent(String name, float value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Sets total but leaves key and dataValueType null.
     */
    public PieContent(String name, float value, String total) {
        this.name = name;
        this.value = value;
        this.total = total;
    }

    /** name: the amount shown beside the slice (a number as text), key: the slice's label. */
    public PieContent(String name, float value, String key, DataValueType dataValueType) {
        this.name = name;
        this.value = value;
        this.key = key;
        this.dataValueType = dataValueType;
    }
}
