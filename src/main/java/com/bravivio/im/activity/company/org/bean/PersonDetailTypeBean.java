package com.bravivio.im.activity.company.org.bean;

/**
 * One line of a member's detail page: its title, value (des) and kind (PersonDetailType).
 */
public class PersonDetailTypeBean {
    private int type;
    private String title;
    private String des;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
