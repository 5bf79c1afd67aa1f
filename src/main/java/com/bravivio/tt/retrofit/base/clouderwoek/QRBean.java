/*
 * Holds a profile with an id and a phone, both read-only; getProfile returns null if the profile
 * was absent.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class QRBean {
    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    public static class ProfileBean {
        private String id;
        private String phone;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }

}
