/*
 * Wraps a person-info response: an error code and message next to a data object that holds a
 * direct block, an is_new_pin flag and the user's profile. Only the profile is Serializable and
 * only it has setters, for avatar, birthday, desc, gender, name and nickname; every other field
 * can be read but not changed.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class PersonInfoBean {
    private DataBean data;
    /**
     * error_code is a primitive int, so a response without it reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int error_code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * direct and userinfo are each null when the data object lacks them, so callers must check
         * before reading their fields.
         */
        private DataBean.DirectBean direct;
        private int is_new_pin;
        private DataBean.UserinfoBean userinfo;

        public DataBean.DirectBean getDirect() {
            return direct;
        }

        public int getIs_new_pin() {
            return is_new_pin;
        }

        public DataBean.UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class DirectBean {
            private int receive_status;
            private int starat;

            public int getReceive_status() {
                return receive_status;
            }

            public int getStarat() {
                return starat;
            }
        }


        /**
         * Serializable, unlike its enclosing classes, so the profile alone can go through Java
         * serialization; all its field types are primitives or String.
         */
        public static class UserinfoBean implements Serializable {
            private String avatar;
            private String birthday;
            private String desc;
            private int gender;
            private String name;
            private String nickname;
            private String phone;
            private int staff_type;
            private int status;
            private String user_id;
            private String usergroup_name;
            private int workonline;

            public String getAvatar() {
                return avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getDesc() {
                return desc;
            }

            public int getGender() {
                return gender;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public int getStaff_type() {
                return staff_type;
            }

            public int getStatus() {
                return status;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUsergroup_name() {
                return usergroup_name;
            }

            public int getWorkonline() {
                return workonline;
            }

            /**
             * These six setters change the profile on this instance only; user_id, phone, status,
             * staff_type, usergroup_name and workonline keep what was received.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

    }

}
