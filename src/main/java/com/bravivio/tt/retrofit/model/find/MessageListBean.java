/*
 * A list of posts, each with content, images, an address, a creation time, counters, the poster, a
 * zone and the users who upped it. Most fields are read-only, but is_up, ups_count and state have
 * setters, so they can be changed in place after the object is filled, without reloading the list.
 */
package com.bravivio.tt.retrofit.model.find;

import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import java.util.List;

public class MessageListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String addr;
        private int comments_count;
        private String content;
        private String create_time;
        private int id;
        /**
         * All images are held as one string rather than a list.
         */
        private String images;
        /**
         * is_up is an int, not a boolean. is_up, ups_count and up_users are independent: setting
         * is_up to 1 while ups_count stays at 5 keeps the count at 5 until setUps_count is called
         * too.
         */
        private int is_up;
        private int relays;
        private int state;
        /**
         * up_users reuses the base TeamBean for each user entry.
         */
        private List<TeamBean> up_users;
        private int ups_count;
        private DataBean.UserBean user;
        private DataBean.ZoneBean zone;

        public String getAddr() {
            return addr;
        }

        public int getComments_count() {
            return comments_count;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public int getIs_up() {
            return is_up;
        }

        public int getRelays() {
            return relays;
        }

        public int getState() {
            return state;
        }

        public List<TeamBean> getUp_users() {
            return up_users;
        }

        public int getUps_count() {
            return ups_count;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public DataBean.ZoneBean getZone() {
            return zone;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUps_count(int ups_count) {
            this.ups_count = ups_count;
        }

        /**
         * Poster summary; its id is a string, unlike the int post id.
         */
        public static class UserBean {
            private String avatar;
            private String id;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }


        /**
         * Zone reference with an int id and a name.
         */
        public static class ZoneBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

    }

}
