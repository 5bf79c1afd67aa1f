/*
 * Holds a notification payload: a text content, a data entry with a name and a url, and a list of
 * users, each carrying only a name.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import java.util.List;

public class BotWwwNotifyBean {
    private String content;
    private DataEntity data;
    /**
     * This list is null when absent, so callers must check it before iterating.
     */
    private List<UsersEntity> users;

    public String getContent() {
        return content;
    }

    public DataEntity getData() {
        return data;
    }

    public List<UsersEntity> getUsers() {
        return users;
    }

    public static class DataEntity {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }


    public static class UsersEntity {
        private String name;

        public String getName() {
            return name;
        }
    }

}
