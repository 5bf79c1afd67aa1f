/*
 * Carries a list of articles at data, which is the list itself rather than the data.lists pair
 * used in ArticleListsBean. Each DataBean has uuid, title, cover, author nickname and avatar,
 * creation time, and collect, comment and view counts. All counts are strings, so ordering by them
 * needs parsing, and nothing here limits the list to ten entries.
 */
package com.bravivio.tt.retrofit.model.zaime;

import java.util.List;

public class DiscoverTop10Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String collect_count;
        private String comment_count;
        private String cover;
        private String create_at;
        private String title;
        private String user_avatar;
        private String user_nickname;
        private String uuid;
        private String views_count;

        public String getCollect_count() {
            return collect_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_at() {
            return create_at;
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
