/*
 * Lists nav entries, each with an a_name, an int id and scopes; both levels are Serializable.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TallNewnavBean implements Serializable {
    private List<NavsBean> navs;

    public List<NavsBean> getNavs() {
        return navs;
    }

    public static class NavsBean implements Serializable {
        private String a_name;
        private int id;
        /**
         * This is a raw ArrayList, so its element type is unchecked and callers must cast what
         * they take out.
         */
        private ArrayList scopes;

        public String getA_name() {
            return a_name;
        }

        public int getId() {
            return id;
        }

        public ArrayList getScopes() {
            return scopes;
        }
    }

}
