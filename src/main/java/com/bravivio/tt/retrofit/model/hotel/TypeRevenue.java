/*
 * Holds content as a list of Object, so callers must cast each element.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class TypeRevenue {
    private List<Object> content;

    public List<Object> getContent() {
        return content;
    }
}
