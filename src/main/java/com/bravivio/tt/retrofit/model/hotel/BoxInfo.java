/*
 * Mutable holder for a name, income and people, with a setter for each field; people is a float,
 * so it can hold a fractional value such as 2.5.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class BoxInfo {
    private float income;
    private String name;
    private float people;

    public float getIncome() {
        return income;
    }

    public String getName() {
        return name;
    }

    public float getPeople() {
        return people;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeople(float people) {
        this.people = people;
    }
}
