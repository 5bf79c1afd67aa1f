/*
 * Holds lists of readers and unreaders, both of the same ReadersBean type, under a data object.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ReaderListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list is null when absent; the getters return the stored list, not a copy.
         */
        private List<DataBean.ReadersBean> readers;
        private List<DataBean.ReadersBean> unreaders;

        public List<DataBean.ReadersBean> getReaders() {
            return readers;
        }

        public List<DataBean.ReadersBean> getUnreaders() {
            return unreaders;
        }

        /**
         * Serializable, and every field has a setter, so a reader can be built in code as well as
         * deserialized, and can go through Java serialization.
         */
        public static class ReadersBean implements Serializable {
            private String avatar;
            private String name;
            private String nickname;
            /**
             * status is an int and reads 0 when absent.
             */
            private int status;
            private String user_id;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public int getStatus() {
                return status;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Setting user_id changes only this entry; the list holding it is not reordered or
             * checked for duplicates.
             */
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

    }

}
