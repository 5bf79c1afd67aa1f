package com.bravivio.tt.retrofit.model.hotel;

import java.math.BigInteger;

public class PieContent {
    private DataValueType dataValueType;
    private String key;
    private String name;
    private BigInteger total;
    private double value;

    public DataValueType getDataValueType() {
        return dataValueType;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public BigInteger getTotal() {
        return total;
    }

    public double getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public PieContent() {
    }

    public PieContent(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public PieContent(String name, double value, BigInteger total) {
        this.name = name;
        this.value = value;
        this.total = total;
    }

    public PieContent(String key, double value, String name, DataValueType dataValueType) {
        this.key = key;
        this.value = value;
        this.name = name;
        this.dataValueType = dataValueType;
    }
}
