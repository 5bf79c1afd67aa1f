/*
 * Stores a company profile as strings inside ContentBean, which is reached through getContent.
 * Most fields have both a getter and a setter, so a screen can change one value in place. Each
 * picture is a URL plus a uuid, and each coded choice (industry, financing stage, staff size) is a
 * code plus a display name. Every setter writes only its own field, so changing one half of a pair
 * leaves the other half as it was.
 */
package com.bravivio.im.activity.company.mode.bean;

/**
 * A company's profile as the company data screen edits it: logo, head picture, names, industry (two levels),
 * financing stage, staff size and website. A change is sent back field by field.
 */
public class CompanyInfoBean {
    /**
     * There is no initializer and no setter here, so getContent returns null on a fresh object
     * until content is filled from outside this class.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String entityLogoUrl;
        private String entityLogoUuid;
        private String entityName;
        private String shortName;
        private String entityHeadPicUrl;
        private String entityHeadPicUuid;
        /**
         * industryName has a setter but industryName2 does not, so the second-level name can't be
         * changed through this class; setting industry2 leaves industryName2 with its old text.
         */
        private String industryName;
        private String industryName2;
        /**
         * industry1 and industry2 are set independently; nothing here checks that the second code
         * belongs under the first.
         */
        private String industry1;
        private String industry2;
        /**
         * setFinanceStage does not touch financeStageName, and setStuffsType does not touch
         * stuffsTypeName, so after a new code is picked the matching name must be set as well, or
         * the old name stays.
         */
        private String financeStage;
        private String financeStageName;
        private String stuffsType;
        private String stuffsTypeName;
        private String entityWebsite;

        public String getEntityLogoUrl() {
            return entityLogoUrl;
        }

        public void setEntityLogoUrl(String entityLogoUrl) {
            this.entityLogoUrl = entityLogoUrl;
        }

        public String getEntityLogoUuid() {
            return entityLogoUuid;
        }

        public void setEntityLogoUuid(String entityLogoUuid) {
            this.entityLogoUuid = entityLogoUuid;
        }

        /**
         * entityName has only a getter, so this class can't rename the company; shortName is the
         * name field that can be changed here.
         */
        public String getEntityName() {
            return entityName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getEntityHeadPicUrl() {
            return entityHeadPicUrl;
        }

        public void setEntityHeadPicUrl(String entityHeadPicUrl) {
            this.entityHeadPicUrl = entityHeadPicUrl;
        }

        public String getEntityHeadPicUuid() {
            return entityHeadPicUuid;
        }

        public void setEntityHeadPicUuid(String entityHeadPicUuid) {
            this.entityHeadPicUuid = entityHeadPicUuid;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getIndustryName2() {
            return industryName2;
        }

        public String getIndustry1() {
            return industry1;
        }

        public void setIndustry1(String industry1) {
            this.industry1 = industry1;
        }

        public String getIndustry2() {
            return industry2;
        }

        public void setIndustry2(String industry2) {
            this.industry2 = industry2;
        }

        public String getFinanceStage() {
            return financeStage;
        }

        public void setFinanceStage(String financeStage) {
            this.financeStage = financeStage;
        }

        public String getFinanceStageName() {
            return financeStageName;
        }

        public void setFinanceStageName(String financeStageName) {
            this.financeStageName = financeStageName;
        }

        public String getStuffsType() {
            return stuffsType;
        }

        public void setStuffsType(String stuffsType) {
            this.stuffsType = stuffsType;
        }

        public String getStuffsTypeName() {
            return stuffsTypeName;
        }

        public void setStuffsTypeName(String stuffsTypeName) {
            this.stuffsTypeName = stuffsTypeName;
        }

        public String getEntityWebsite() {
            return entityWebsite;
        }

        public void setEntityWebsite(String entityWebsite) {
            this.entityWebsite = entityWebsite;
        }
    }
}
