/*
 * Holds a list of phone entries, each with registration and invite flags and an optional UserBean
 * describing the account behind the number. PhonesBean and UserBean are Serializable and have
 * setters, so entries can be built or edited in code, not only parsed.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ContastsBean {
    private List<PhonesBean> phones;

    public List<PhonesBean> getPhones() {
        return phones;
    }

    /**
     * Serializable here also needs UserBean to be Serializable, since a PhonesBean holds one and
     * Java serialization fails on a non-serializable field.
     */
    public static class PhonesBean implements Serializable {
        private boolean is_invite;
        private boolean is_reg;
        private boolean is_yunwoke;
        private String phone;
        private PhonesBean.UserBean user;
        /**
         * isYunwoke reads this yunwoke field, while setIs_yunwoke writes the separate is_yunwoke
         * field, which no getter here returns.
         */
        private boolean yunwoke;

        public boolean isIs_invite() {
            return is_invite;
        }

        public boolean isIs_reg() {
            return is_reg;
        }

        public String getPhone() {
            return phone;
        }

        public PhonesBean.UserBean getUser() {
            return user;
        }

        public boolean isYunwoke() {
            return yunwoke;
        }

        public void setIs_invite(boolean is_invite) {
            this.is_invite = is_invite;
        }

        public void setIs_yunwoke(boolean is_yunwoke) {
            this.is_yunwoke = is_yunwoke;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUser(PhonesBean.UserBean user) {
            this.user = user;
        }

        public static class UserBean implements Serializable {
            private String avatar;
            private String id;
            private String name;
            private String nickname;
            /**
             * phone appears both here and on the enclosing entry; the two are set independently
             * and nothing keeps them equal.
             */
            private String phone;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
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

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

    }

}
