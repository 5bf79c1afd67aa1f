/*
 * A named time range from startTime to endTime with a select flag. The one constructor sets all
 * four fields, and only select can change afterwards. Nothing here parses the times or checks that
 * the start comes before the end.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class ProductTimeListBean {
    private String endTime;
    private String name;
    private boolean select;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ProductTimeListBean(String name, String startTime, String endTime, boolean select) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.select = select;
    }
}
