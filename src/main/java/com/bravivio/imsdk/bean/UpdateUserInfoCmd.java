/*
 * Adds to BaseCmd one nested UserBean of id, name, nickname, avatar and score_adress, all plain
 * strings.
 */
package com.bravivio.imsdk.bean;

import java.io.Serializable;

/**
 * 用户信息调整 of one user.
 */
public class UpdateUserInfoCmd extends BaseCmd {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Serializable with only String fields, so the whole bean can be passed by Java serialization.
     */
    public static class UserBean implements Serializable {
        private String user_id;
        private String name;
        /**
         * Kept apart from name; this class applies no fallback between the two.
         */
        private String nickname;
        private String avatar;
        /**
         * Stored as given; this class does not interpret it.
         */
        private String score_adress;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getScore_adress() {
            return score_adress;
        }

        public void setScore_adress(String score_adress) {
            this.score_adress = score_adress;
        }
    }
}
