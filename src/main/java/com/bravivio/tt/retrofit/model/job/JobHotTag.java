/*
 * Wraps a list of strings held under the hot_offer_tags name.
 */
package com.bravivio.tt.retrofit.model.job;

import java.util.List;

public class JobHotTag {
    private List<String> hot_offer_tags;

    public List<String> getHot_offer_tags() {
        return hot_offer_tags;
    }
}
