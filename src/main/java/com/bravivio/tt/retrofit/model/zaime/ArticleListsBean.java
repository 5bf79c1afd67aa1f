/*
 * Holds a list of article summaries at data.lists. Each ListsBean gives title, cover, author
 * nickname and avatar, creation time, uuid, and like, comment and view counts. Every count is a
 * String, so sorting or summing them needs parsing, and a missing data or lists returns null
 * rather than an empty list.
 */
package com.bravivio.tt.retrofit.model.zaime;

import java.util.List;

public class ArticleListsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListsBean> lists;

        public List<DataBean.ListsBean> getLists() {
            return lists;
        }

        /**
         * Unlike ArticleDetitleBean.DataBean, this row has views_count but no summary,
         * description, tags or like flag, so those values are not available from a list row.
         */
        public static class ListsBean {
            private String comment_count;
            private String cover;
            private String create_at;
            private String like_count;
            private String title;
            private String user_avatar;
            private String user_nickname;
            private String uuid;
            private String views_count;

            public String getComment_count() {
                return comment_count;
            }

            public String getCover() {
                return cover;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getLike_count() {
                return like_count;
            }

            public String getTitle() {
                return title;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUuid() {
                return uuid;
            }

            public String getViews_count() {
                return views_count;
            }
        }

    }

}
