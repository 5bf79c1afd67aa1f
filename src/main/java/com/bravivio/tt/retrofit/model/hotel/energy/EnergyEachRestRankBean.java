/*
 * Adds to BaseBeanTwo a content list of EnergyTableContentBean rows; the same list reference is
 * stored and returned, and it is null until set.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

import java.util.List;

public class EnergyEachRestRankBean extends BaseBeanTwo {


    private List<EnergyTableContentBean> content;

    public List<EnergyTableContentBean> getContent() {
        return content;
    }

    public void setContent(List<EnergyTableContentBean> content) {
        this.content = content;
    }


}
