/*
 * Wraps one list of PieContent entries; setData keeps the passed list reference itself, without
 * copying or checks.
 */
package com.bravivio.tt.retrofit.model.hotel.common;

import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.util.List;

public class CommonPieData {

    private List<PieContent> data;

    public List<PieContent> getData() {
        return data;
    }

    public void setData(List<PieContent> data) {
        this.data = data;
    }

}
