/*
 * Holds content that lists sign-in modes, each with a place name, coordinates, a range, a type,
 * and ssid and bssid strings. All three levels implement Serializable, so the whole tree can pass
 * through Java serialization if the runtime list is serializable.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;

public class OASignRuleBean implements Serializable {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content implements Serializable {
        private java.util.List<OaSigninInfoModesEntity> oaSigninInfoModes;

        public java.util.List<OaSigninInfoModesEntity> getOaSigninInfoModes() {
            return oaSigninInfoModes;
        }

        public static class OaSigninInfoModesEntity implements Serializable {
            private String bssid;
            /**
             * Latitude and longitude are doubles that read 0.0 when unset, and 0.0, 0.0 is itself
             * a valid coordinate.
             */
            private double latitude;
            private double longitude;
            private String signinPlace;
            private int signinRange;
            /**
             * signinRange and signinType both read 0 when never assigned.
             */
            private int signinType;
            private String ssid;

            public String getBssid() {
                return bssid;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getSigninPlace() {
                return signinPlace;
            }

            public int getSigninRange() {
                return signinRange;
            }

            public int getSigninType() {
                return signinType;
            }

            public String getSsid() {
                return ssid;
            }
        }

    }

}
