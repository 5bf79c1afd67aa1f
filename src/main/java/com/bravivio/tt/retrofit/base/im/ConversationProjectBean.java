/*
 * Wraps a reply's data object, whose only content is a ref_id string, read through
 * getData().getRef_id().
 */
package com.bravivio.tt.retrofit.base.im;

public class ConversationProjectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ref_id;

        public String getRef_id() {
            return ref_id;
        }
    }

}
