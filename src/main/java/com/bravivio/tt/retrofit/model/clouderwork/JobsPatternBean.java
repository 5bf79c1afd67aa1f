package com.bravivio.tt.retrofit.model.clouderwork;

public class JobsPatternBean {
    private String patterns;

    public String getPatterns() {
        return patterns;
    }

    public static class PatternsBean {
        private int id;
        private String name;
        private String scope;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScope() {
            return scope;
        }

        public static class ScopeBean {
            private String description;
            private int id;
            private String name;
            private String skills;

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSkills() {
                return skills;
            }
        }

    }

}
