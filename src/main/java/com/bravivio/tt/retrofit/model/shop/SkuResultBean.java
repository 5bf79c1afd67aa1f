/*
 * Describes the attribute groups of one SPU. The result holds the spu_id and an ArrayList of
 * AttrGroupBean, and each group names a class and lists AttrsBean entries of id and name. The
 * group and attribute types can be written with Java serialization, but ResultBean itself is not
 * Serializable, so pass groups rather than the whole result.
 */
package com.bravivio.tt.retrofit.model.shop;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ArrayList<ResultBean.AttrGroupBean> attr_group;
        private String spu_id;

        public ArrayList<ResultBean.AttrGroupBean> getAttr_group() {
            return attr_group;
        }

        public String getSpu_id() {
            return spu_id;
        }

        public static class AttrGroupBean implements Serializable {
            private List<ResultBean.AttrGroupBean.AttrsBean> attrs;
            /**
             * The JSON key is class, a Java keyword, so Gson maps it onto classX through this
             * annotation. The field may be renamed as long as the annotation stays; without the
             * annotation the value would stay null.
             */
            @SerializedName("class")
            private String classX;

            public List<ResultBean.AttrGroupBean.AttrsBean> getAttrs() {
                return attrs;
            }

            public String getClassX() {
                return classX;
            }

            public static class AttrsBean implements Serializable {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * AttrsBean alone has setters, so its id and name can be changed or filled in
                 * after parsing, unlike every other value in this file.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

        }

    }

}
