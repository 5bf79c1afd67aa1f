/*
 * Response for company selection: extends BaseBeanTwo and adds a content object holding an int
 * template value and two uuid strings. The field names match the keys of the sample shown below.
 */
package com.bravivio.hotel.bean;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

public class SelectCompanyBean extends BaseBeanTwo {



    /**
     * content : {"funcTemplate":3,"userUuid":"123","currentEntityUuid":"123"}
     */

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Plain holder; nothing checks that the uuids are present or well formed.
     */
    public static class ContentBean {
        /**
         * funcTemplate : 3
         * userUuid : 123
         * currentEntityUuid : 123
         */

        private int funcTemplate;
        private String userUuid;
        private String currentEntityUuid;

        public int getFuncTemplate() {
            return funcTemplate;
        }

        public void setFuncTemplate(int funcTemplate) {
            this.funcTemplate = funcTemplate;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public String getCurrentEntityUuid() {
            return currentEntityUuid;
        }

        public void setCurrentEntityUuid(String currentEntityUuid) {
            this.currentEntityUuid = currentEntityUuid;
        }
    }
}
