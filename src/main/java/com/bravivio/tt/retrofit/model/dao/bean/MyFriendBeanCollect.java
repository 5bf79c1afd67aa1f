/*
 * Response wrapper whose data object holds a users list of TeamAndFriendBean; both levels are
 * read-only and may be null.
 */
package com.bravivio.tt.retrofit.model.dao.bean;

import java.util.List;

public class MyFriendBeanCollect {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TeamAndFriendBean> users;

        public List<TeamAndFriendBean> getUsers() {
            return users;
        }
    }

}
