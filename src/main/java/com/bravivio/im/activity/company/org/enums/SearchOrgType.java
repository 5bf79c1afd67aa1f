/*
 * Row types for search results: titles are 0 and 2, entries 1 and 3; the search fragments store
 * them in SearchBean and compare them on click.
 */
package com.bravivio.im.activity.company.org.enums;

public enum SearchOrgType {
    CONTACTSTITLE(0),                   //联系人标题
    CONTACTS(1),                        //联系人
    GROUPTITLE(2),                      //群组标题
    GROUP(3);                           //群组

    private int value = 0;

    SearchOrgType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
