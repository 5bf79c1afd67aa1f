/*
 * Holds a list of comments at data.lists. Each ListsBean gives the comment text in description,
 * the author's nickname and avatar, and the creation time as a String. Only getters exist, so a
 * missing data or lists yields null from the getter, not an empty list.
 */
package com.bravivio.tt.retrofit.model.zaime;

import java.util.List;

public class CommentsListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListsBean> lists;

        public List<DataBean.ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String create_at;
            private String description;
            private String user_avatar;
            private String user_nickname;

            public String getCreate_at() {
                return create_at;
            }

            public String getDescription() {
                return description;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }
        }

    }

}
