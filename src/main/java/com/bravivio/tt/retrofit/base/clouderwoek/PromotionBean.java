package com.bravivio.tt.retrofit.base.clouderwoek;

public class PromotionBean {
    private TopicBean topic;

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean {
        private String contentX;

        public String getContentX() {
            return contentX;
        }
    }

}
