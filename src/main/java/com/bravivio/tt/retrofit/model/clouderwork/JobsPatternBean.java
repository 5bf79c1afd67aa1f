/*
 * Nests patterns, each with an id, a name and a scope list, where every scope has a description,
 * an id, a name and skill strings.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;
import java.util.List;

public class JobsPatternBean {
    private List<PatternsBean> patterns;

    public List<PatternsBean> getPatterns() {
        return patterns;
    }

    /**
     * Unlike ScopeBean, this class is not Serializable, so Java serialization of a pattern throws
     * NotSerializableException, while a scope on its own can be written.
     */
    public static class PatternsBean {
        private int id;
        private String name;
        private List<ScopeBean> scope;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ScopeBean> getScope() {
            return scope;
        }

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape, and changing
         * the fields alters that id.
         */
        public static class ScopeBean implements Serializable {
            private String description;
            private int id;
            private String name;
            private List<String> skills;

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<String> getSkills() {
                return skills;
            }
        }

    }

}
