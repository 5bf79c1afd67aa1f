/*
 * Groups scopes under named domains; each scope carries a String id and a name, which gives a
 * two-level tree.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class ScopeListBean {
    private List<DomainsBean> domains;

    public List<DomainsBean> getDomains() {
        return domains;
    }

    public static class DomainsBean {
        private String name;
        /**
         * This is null when never assigned, so walking the tree needs a null check at each list.
         */
        private List<DomainsBean.ScopesBean> scopes;

        public String getName() {
            return name;
        }

        public List<DomainsBean.ScopesBean> getScopes() {
            return scopes;
        }

        public static class ScopesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

    }

}
