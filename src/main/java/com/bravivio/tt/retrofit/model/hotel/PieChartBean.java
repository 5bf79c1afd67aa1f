/*
 * Wraps a list of PieContent slices in content, which is null until written.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class PieChartBean {
    private List<PieContent> content;

    public List<PieContent> getContent() {
        return content;
    }
}
