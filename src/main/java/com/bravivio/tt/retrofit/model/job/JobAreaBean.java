/*
 * Models a two-level area tree. The top level is a list of entries, each with an id, a name, a
 * select flag and a list of children; the children carry the same three fields but have no further
 * level. Both levels have setters, so callers can build or edit entries and toggle select in
 * place.
 */
package com.bravivio.tt.retrofit.model.job;

import java.util.List;

public class JobAreaBean {
    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean {
        private List<CitysBean.ChildrenBean> children;
        private int id;
        private String name;
        /**
         * This flag has no link to the children's select flags. Setting it does not change any
         * ChildrenBean.select, so callers must keep the two levels in step themselves.
         */
        private boolean select;

        public List<CitysBean.ChildrenBean> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Stores the given list reference as it is, so later changes to that list show up in this
         * bean.
         */
        public void setChildren(List<CitysBean.ChildrenBean> children) {
            this.children = children;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ChildrenBean {
            private int id;
            private String name;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

    }

}
