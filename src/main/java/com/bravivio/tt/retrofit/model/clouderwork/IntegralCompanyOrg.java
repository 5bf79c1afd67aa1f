/*
 * Holds a result that wraps a list of groups, each with a name, a uuid and a select flag. Only the
 * innermost group objects can change after creation, through their setters; the two outer levels
 * expose getters alone and nothing here assigns them.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class IntegralCompanyOrg {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultBean.ChildrenBean> children;

        public List<ResultBean.ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String groupName;
            private boolean select;
            private String uuid;

            public String getGroupName() {
                return groupName;
            }

            public boolean isSelect() {
                return select;
            }

            public String getUuid() {
                return uuid;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            /**
             * This is the one boolean that changes state in this file; it starts false, the Java
             * default, until set.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }

    }

}
