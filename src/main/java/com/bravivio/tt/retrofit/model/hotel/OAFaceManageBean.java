/*
 * Wraps a content object whose only field is a list of strings. Either level may be null when
 * unset.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class OAFaceManageBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }

}
