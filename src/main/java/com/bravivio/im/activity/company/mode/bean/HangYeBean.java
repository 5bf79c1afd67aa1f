package com.bravivio.im.activity.company.mode.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * An industry of the industry picker (read from the hangye.txt asset) with its sub-industries.
 * select and position are screen state: the highlighted parent and the index of its header in the grid.
 */
public class HangYeBean {
    private String label;
    private String value;
    private List<ChildrenBean> children;
    private boolean select;
    private int position;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class ChildrenBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /** A grid row: either a parent's header or one sub-industry. */
    public static class HangYeSection extends SectionEntity<ChildrenBean> {
        public HangYeSection(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public HangYeSection(ChildrenBean t) {
            super(t);
        }
    }
}
