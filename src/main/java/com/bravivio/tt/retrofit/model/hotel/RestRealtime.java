/*
 * Holds two CommonChart values, emptyTableChart and unsettledChart, inside one content object.
 * Each chart, and content itself, reads null when unset.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RestRealtime {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private CommonChart emptyTableChart;
        private CommonChart unsettledChart;

        public CommonChart getEmptyTableChart() {
            return emptyTableChart;
        }

        public CommonChart getUnsettledChart() {
            return unsettledChart;
        }
    }

}
