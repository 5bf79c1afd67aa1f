/*
 * Carries a ranking list of departments, one ContentBean per department, with usage amounts and
 * fees for each energy kind. Nothing here sorts the list, so callers see entries in the order they
 * were filled. The numeric fields are primitives, so a missing value reads as 0 rather than null.
 * Only deptName and fee can be null.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import java.util.List;

public class EnergyHotelRankBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private float coldCapacityFee;
        private int deptId;
        private String deptName;
        private float electricityAmount;
        private float electricityFee;
        /**
         * Unlike the fee for each energy kind, the overall fee is a String, so callers must parse
         * it before doing any arithmetic.
         */
        private String fee;
        private float naturalGasAmount;
        private float naturalGasFee;
        private float steamFee;
        private float totalRate;
        private float waterAmount;
        private float waterFee;

        public float getColdCapacityFee() {
            return coldCapacityFee;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public float getElectricityAmount() {
            return electricityAmount;
        }

        public float getElectricityFee() {
            return electricityFee;
        }

        public String getFee() {
            return fee;
        }

        public float getNaturalGasAmount() {
            return naturalGasAmount;
        }

        public float getNaturalGasFee() {
            return naturalGasFee;
        }

        public float getSteamFee() {
            return steamFee;
        }

        public float getTotalRate() {
            return totalRate;
        }

        public float getWaterAmount() {
            return waterAmount;
        }

        public float getWaterFee() {
            return waterFee;
        }
    }

}
