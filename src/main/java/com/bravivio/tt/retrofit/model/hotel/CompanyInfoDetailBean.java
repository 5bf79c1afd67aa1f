/*
 * Describes one company as nested read-only data: content carries name, abbreviation, logo and
 * staff size as strings, plus a TradeTypeBean that holds a trade name.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class CompanyInfoDetailBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String companyAbbreviation;
        private String companyLogo;
        private String companyName;
        /**
         * Staff size is text, not a number; no parsing happens here.
         */
        private String staffSize;
        /**
         * May be null, so in getTradeType().getTradeName() the result of the first call needs a
         * null check.
         */
        private ContentBean.TradeTypeBean tradeType;

        public String getCompanyAbbreviation() {
            return companyAbbreviation;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getStaffSize() {
            return staffSize;
        }

        public ContentBean.TradeTypeBean getTradeType() {
            return tradeType;
        }

        public static class TradeTypeBean {
            private String tradeName;

            public String getTradeName() {
                return tradeName;
            }
        }

    }

}
