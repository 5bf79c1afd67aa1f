/*
 * Wraps a cost breakdown in one ContentBean: a list of fee entries, a set of PieContent items for
 * a pie chart and a total fee string.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.hotel.PieContent;
import java.util.List;

public class EnergyRestCostYesterdayBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<FeeListBean> feeList;
        /**
         * PieDataVoBean only wraps the data list, so callers unwrap getPieDataVo().getData() and
         * must check both steps for null.
         */
        private ContentBean.PieDataVoBean pieDataVo;
        private String totalFee;

        public List<FeeListBean> getFeeList() {
            return feeList;
        }

        public ContentBean.PieDataVoBean getPieDataVo() {
            return pieDataVo;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public static class PieDataVoBean {
            private List<PieContent> data;

            public List<PieContent> getData() {
                return data;
            }
        }

    }


    public static class FeeListBean {
        private String fee;

        public String getFee() {
            return fee;
        }
    }

}
