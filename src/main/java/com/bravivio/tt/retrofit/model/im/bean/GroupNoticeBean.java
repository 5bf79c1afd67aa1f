/*
 * Holds one group notice: its id, its content text, a creation time, and the creator's name and
 * avatar. GroupNoticeData has no fields and only groups the GroupNoticeCreator type.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class GroupNoticeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a boxed Long, so an absent time is null rather than 0. Unboxing it into a long
         * without a check throws NullPointerException.
         */
        private Long createat;
        private GroupNoticeData.GroupNoticeCreator creator;
        private String notice_content;
        private String notice_id;

        public Long getCreateat() {
            return createat;
        }

        public GroupNoticeData.GroupNoticeCreator getCreator() {
            return creator;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public String getNotice_id() {
            return notice_id;
        }
    }


    public static class GroupNoticeData {

        public static class GroupNoticeCreator {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }

    }

}
