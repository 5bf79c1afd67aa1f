package com.bravivio.tt.retrofit.model.clouderwork;

import android.graphics.Bitmap;
import java.util.List;

public class DiscoverTypeBean {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private Bitmap avatar;
        private String ftype;
        private String id;
        private String name;
        private String overview;
        private String skills;
        private int vip_expire;

        public Bitmap getAvatar() {
            return avatar;
        }

        public String getFtype() {
            return ftype;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public String getSkills() {
            return skills;
        }

        public int getVip_expire() {
            return vip_expire;
        }
    }

}
