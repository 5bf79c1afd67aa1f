package com.bravivio.tt.retrofit.base.clouderwoek;

public class ReaderListBean {

    public static class DataBean {

        public static class ReadersBean {
            private String avatar;
            private String name;
            private String nickname;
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

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

    }

}
