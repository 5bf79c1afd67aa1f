/*
 * A row of per-resource float quantities with a tableName label and an optional areaName. It is
 * built only through its two constructors, because declaring them means Java supplies no default
 * no-arg constructor.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

public class EnergyTableContentBean {
    private String areaName;
    private float coldCapacity;
    private String tableName;
    private float electricity;
    private float naturalGas;
    private float steam;
    private float water;


    /**
     * In this four-value form coldCapacity and steam stay 0 and areaName stays null, so new
     * EnergyTableContentBean("A", 1f, 2f, 3f) reports getSteam() as 0.
     */
    public EnergyTableContentBean(String tableName, float electricity,float naturalGas,float water) {
        this.tableName = tableName;
        this.electricity = electricity;
        this.naturalGas = naturalGas;
        this.water = water;
    }

    /**
     * Parameter order is electricity, naturalGas, water, then coldCapacity and steam, unlike the
     * field order; all are float, so a swapped argument compiles and silently stores the wrong
     * quantity.
     */
    public EnergyTableContentBean(String tableName, float electricity, float naturalGas, float water, float coldCapacity, float steam) {
        this.tableName = tableName;
        this.electricity = electricity;
        this.naturalGas = naturalGas;
        this.water = water;
        this.coldCapacity = coldCapacity;
        this.steam = steam;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Neither constructor sets areaName; only this setter assigns it.
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public float getColdCapacity() {
        return coldCapacity;
    }

    public void setColdCapacity(float coldCapacity) {
        this.coldCapacity = coldCapacity;
    }

    public float getElectricity() {
        return electricity;
    }

    public void setElectricity(float electricity) {
        this.electricity = electricity;
    }

    public float getNaturalGas() {
        return naturalGas;
    }

    public void setNaturalGas(float naturalGas) {
        this.naturalGas = naturalGas;
    }

    public float getSteam() {
        return steam;
    }

    public void setSteam(float steam) {
        this.steam = steam;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
