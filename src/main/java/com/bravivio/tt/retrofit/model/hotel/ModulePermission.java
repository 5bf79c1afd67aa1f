/*
 * Holds a content object with an admin flag and a list of permissions, each made of a code, a name
 * and an int type. Nothing here checks admin against the list, so callers decide how the two
 * combine.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ModulePermission {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        /**
         * Reads false when the field was never written, because boolean fields default to false.
         */
        private boolean admin;
        private List<Content.Permissions> permissions;

        public boolean isAdmin() {
            return admin;
        }

        public List<Content.Permissions> getPermissions() {
            return permissions;
        }

        public static class Permissions {
            private String code;
            private String name;
            private int type;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }

    }

}
