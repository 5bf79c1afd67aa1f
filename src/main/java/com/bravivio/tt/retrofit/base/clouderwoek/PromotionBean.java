/*
 * Holds a topic whose content text Gson reads from the JSON key content into the field contentX.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import com.google.gson.annotations.SerializedName;

public class PromotionBean {
    private TopicBean topic;

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean {
        @SerializedName("content")
        private String contentX;

        public String getContentX() {
            return contentX;
        }
    }

}
