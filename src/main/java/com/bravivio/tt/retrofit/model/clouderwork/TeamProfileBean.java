/*
 * Holds a team profile of avatar, id, name, overview and a favorite flag; only the flag can change
 * after creation.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class TeamProfileBean {
    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    public static class ProfileBean {
        private String avatar;
        private String id;
        private boolean is_favorite;
        private String name;
        private String overview;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        /**
         * The getter is named isIs_favorite because the JavaBeans is prefix is added to a field
         * name that already starts with is.
         */
        public boolean isIs_favorite() {
            return is_favorite;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }
    }

}
