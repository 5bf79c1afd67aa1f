/*
 * Wraps a ContentEntity that holds one DefaultEntity record with a logo, a uuid, a short name and
 * a delete flag.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class DepartureTipBean {
    private ContentEntity content;

    public ContentEntity getContent() {
        return content;
    }

    public static class ContentEntity {
        private DefaultEntity defaultEntity;

        public DefaultEntity getDefaultEntity() {
            return defaultEntity;
        }
    }


    /**
     * DefaultEntity is nested directly in DepartureTipBean, not inside ContentEntity, so its name
     * is DepartureTipBean.DefaultEntity.
     */
    public static class DefaultEntity {
        /**
         * deleteFlag is an int and defaults to 0 when unset.
         */
        private int deleteFlag;
        private String entityLogoUrl;
        private String entityUuid;
        private String shortName;

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getEntityLogoUrl() {
            return entityLogoUrl;
        }

        public String getEntityUuid() {
            return entityUuid;
        }

        public String getShortName() {
            return shortName;
        }
    }

}
