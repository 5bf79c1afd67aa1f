/*
 * Carries one ContentBean under content whose fee and three resource readings are all Strings,
 * passed through unchanged with no parsing or formatting.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

public class EnergyWorkBenchMonitorBean extends BaseBeanTwo {


    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * EnergyTableContentBean holds electricity, naturalGas and water as floats, but these are
         * Strings, so values cannot move between the two classes without conversion, and an unset
         * field here is null rather than 0.
         */
        private String fee;
        private String electricity;
        private String naturalGas;
        private String water;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getElectricity() {
            return electricity;
        }

        public void setElectricity(String electricity) {
            this.electricity = electricity;
        }

        public String getNaturalGas() {
            return naturalGas;
        }

        public void setNaturalGas(String naturalGas) {
            this.naturalGas = naturalGas;
        }

        public String getWater() {
            return water;
        }

        public void setWater(String water) {
            this.water = water;
        }
    }
}
