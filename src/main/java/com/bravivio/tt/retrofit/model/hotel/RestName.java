/*
 * Holds a list of entries read through getters only. Each entry has an int deptId, a String id, an
 * outDesc String and a selected flag.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RestName {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private int deptId;
        private String id;
        private String outDesc;
        /**
         * Primitive boolean, so an entry whose flag was never set reads false.
         */
        private boolean selected;

        public int getDeptId() {
            return deptId;
        }

        public String getId() {
            return id;
        }

        public String getOutDesc() {
            return outDesc;
        }

        public boolean isSelected() {
            return selected;
        }
    }

}
