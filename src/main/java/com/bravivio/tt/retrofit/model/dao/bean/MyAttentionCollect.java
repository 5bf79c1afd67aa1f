/*
 * Response wrapper whose data object holds a conversations list of TeamAndFriendBean; read-only,
 * so either level may be null.
 */
package com.bravivio.tt.retrofit.model.dao.bean;

import java.util.List;

public class MyAttentionCollect {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TeamAndFriendBean> conversations;

        public List<TeamAndFriendBean> getConversations() {
            return conversations;
        }
    }

}
