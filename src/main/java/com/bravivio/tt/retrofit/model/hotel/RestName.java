package com.bravivio.tt.retrofit.model.hotel;

public class RestName {
    private String content;

    public String getContent() {
        return content;
    }

    public static class Content {
        private int deptId;
        private String id;
        private String outDesc;
        private boolean selected;

        public int getDeptId() {
            return deptId;
        }

        public String getId() {
            return id;
        }

        public String getOutDesc() {
            return outDesc;
        }

        public boolean isSelected() {
            return selected;
        }
    }

}
