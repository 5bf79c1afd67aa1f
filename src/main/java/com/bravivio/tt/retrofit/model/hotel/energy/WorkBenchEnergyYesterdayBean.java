/*
 * Holds one ContentBean under content that groups a deptId, fee and rate totals, a CommonPieData
 * wrapper and a CommonFeeListBean list; every accessor passes values through unchanged.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.common.CommonFeeListBean;
import com.bravivio.tt.retrofit.model.hotel.common.CommonPieData;

import java.util.List;

public class WorkBenchEnergyYesterdayBean extends BaseBeanTwo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * deptId is a primitive int, so a bean whose id was never set reports 0 rather than
         * signalling that it is absent.
         */
        private int deptId;
        /**
         * totalRate is a String here, while EnergyHotelOverviewBean keeps its totalRate as a
         * float, so the two cannot be copied directly.
         */
        private String totalRate;
        private String totalFee;
        /**
         * The pie list sits one level below this field: callers reach it through
         * getPieDataVo().getData(), with a null check needed at each step.
         */
        private CommonPieData pieDataVo;
        private List<CommonFeeListBean> feeList;

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getTotalRate() {
            return totalRate;
        }

        public void setTotalRate(String totalRate) {
            this.totalRate = totalRate;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public CommonPieData getPieDataVo() {
            return pieDataVo;
        }

        public void setPieDataVo(CommonPieData pieDataVo) {
            this.pieDataVo = pieDataVo;
        }

        public List<CommonFeeListBean> getFeeList() {
            return feeList;
        }

        public void setFeeList(List<CommonFeeListBean> feeList) {
            this.feeList = feeList;
        }

    }
}
