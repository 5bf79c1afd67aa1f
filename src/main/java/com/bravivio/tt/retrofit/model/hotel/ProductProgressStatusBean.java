/*
 * Wraps a single list of strings in content, which is null until written.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ProductProgressStatusBean {
    private List<String> content;

    public List<String> getContent() {
        return content;
    }
}
