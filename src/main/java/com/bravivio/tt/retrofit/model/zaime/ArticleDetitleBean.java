/*
 * Holds one article's detail under data: title, summary, description, cover, tags, author nickname
 * and avatar, creation time, uuid, like and comment counts, and an is_like flag.
 */
package com.bravivio.tt.retrofit.model.zaime;

public class ArticleDetitleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String comment_count;
        private String cover;
        private String create_at;
        private String description;
        /**
         * Defaults to false when the key is absent, the same as an explicit false.
         */
        private boolean is_like;
        private String like_count;
        private String summary;
        private String tags;
        private String title;
        private String user_avatar;
        private String user_nickname;
        private String uuid;

        public String getComment_count() {
            return comment_count;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getDescription() {
            return description;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getSummary() {
            return summary;
        }

        public String getTags() {
            return tags;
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

        /**
         * like_count is the only value with a setter, so the shown count can be changed in place
         * after parsing while is_like keeps its parsed value. The count is a String, so an
         * increment needs parsing and formatting again, for example "12" to 13 to "13".
         */
        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }
    }

}
