/*
 * Holds a list of FavoriteBean entries, each pairing a create_at string and an int ftype with
 * references to the base-package JobBean and UserProfileBean.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import java.util.List;

public class FavoriteListBean {
    private List<FavoriteBean> favorites;

    public List<FavoriteBean> getFavorites() {
        return favorites;
    }

    public static class FavoriteBean {
        private String create_at;
        private int ftype;
        /**
         * This JobBean is the one imported from com.bravivio.tt.retrofit.base.clouderwoek, not the
         * nested JobBean types of CarryMenuBean or FlowBean.
         */
        private JobBean job;
        private UserProfileBean user;

        public String getCreate_at() {
            return create_at;
        }

        public int getFtype() {
            return ftype;
        }

        public JobBean getJob() {
            return job;
        }

        public UserProfileBean getUser() {
            return user;
        }
    }

}
