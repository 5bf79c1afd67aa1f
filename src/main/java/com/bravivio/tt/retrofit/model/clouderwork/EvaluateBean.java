/*
 * Wraps a DataBean whose two fields, c and f, are both of the sibling type TagsBean, each holding
 * bad, excellent and good string lists.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class EvaluateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TagsBean c;
        private TagsBean f;

        public TagsBean getC() {
            return c;
        }

        public TagsBean getF() {
            return f;
        }
    }


    /**
     * TagsBean is nested in EvaluateBean rather than in DataBean. Its three lists are null when
     * unset, not empty.
     */
    public static class TagsBean {
        private List<String> bad;
        private List<String> excellent;
        private List<String> good;

        public List<String> getBad() {
            return bad;
        }

        public List<String> getExcellent() {
            return excellent;
        }

        public List<String> getGood() {
            return good;
        }
    }

}
