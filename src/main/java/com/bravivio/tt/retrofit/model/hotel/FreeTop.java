/*
 * Read-only holder whose content pairs two CommonChart values with two cost strings, one chart and
 * one cost for each of the free and guest groups.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class FreeTop {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * CommonChart is used without an import, so it resolves to the class of that name in this
         * same package.
         */
        private CommonChart freeConsumes;
        private String freeSuppliesCost;
        private CommonChart guestConsumes;
        /**
         * Costs are strings and need parsing before they can be added or compared.
         */
        private String guestSuppliesCost;

        public CommonChart getFreeConsumes() {
            return freeConsumes;
        }

        public String getFreeSuppliesCost() {
            return freeSuppliesCost;
        }

        public CommonChart getGuestConsumes() {
            return guestConsumes;
        }

        public String getGuestSuppliesCost() {
            return guestSuppliesCost;
        }
    }

}
