/*
 * Wraps a list of ContentBean entries, each holding three strings: an id, an icon code and a name.
 * Only getters exist, so an absent list or string reads as null.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class TemPlateNameBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String templateIconCode;
        private String templateName;

        public String getId() {
            return id;
        }

        public String getTemplateIconCode() {
            return templateIconCode;
        }

        public String getTemplateName() {
            return templateName;
        }
    }

}
