package com.bravivio.clouderwork.utils.rxbus;

import java.util.List;

/**
 * Events of the publish-a-project flow. PublishBean itself carries the chosen skills.
 */
public class PublishBean {
    private List<String> skill;

    public List<String> getSkill() {
        return skill;
    }

    public void setSkill(List<String> skill) {
        this.skill = skill;
    }

    /** Tells every screen of a flow to close. */
    public static class CloseEvent {
        public String close;

        public CloseEvent(String close) {
            this.close = close;
        }
    }

    /** The project description and title. */
    public static class DescribeEvent {
        private String name;
        private String title;

        public DescribeEvent(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    /** The chosen scope (pattern). */
    public static class ScopeEvent {
        private String name;
        private int id;

        public ScopeEvent(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /** The chosen sort (type) inside the scope. */
    public static class TypeEvent {
        private String name;
        private int id;

        public TypeEvent(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /** The chosen card. */
    public static class IdEvent {
        public int id;

        public IdEvent(int id) {
            this.id = id;
        }
    }

    /** The user's score changed. */
    public static class ScoreBean {
    }
}
