/*
 * Holds one ContentBean under content with three float costs, each read and written directly with
 * no link enforced between them.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

public class RoomConsumeLastMonthBean extends BaseBeanTwo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * totalCost is stored on its own and is never computed from freeSuppliesCost and
         * guestSuppliesCost here, so setting one does not update the others, and unset values read
         * as 0.
         */
        private float totalCost;
        private float freeSuppliesCost;
        private float guestSuppliesCost;

        public float getFreeSuppliesCost() {
            return freeSuppliesCost;
        }

        public void setFreeSuppliesCost(float freeSuppliesCost) {
            this.freeSuppliesCost = freeSuppliesCost;
        }

        public float getGuestSuppliesCost() {
            return guestSuppliesCost;
        }

        public void setGuestSuppliesCost(float guestSuppliesCost) {
            this.guestSuppliesCost = guestSuppliesCost;
        }

        public float getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(float totalCost) {
            this.totalCost = totalCost;
        }
    }
}
