/*
 * Holds a selection result with a select-all flag, kept as an int, and two lists of
 * WebviewOAImagesBean items named images and departments. It only stores and returns these values,
 * and lists stay null until set.
 */
package com.bravivio.im.widget.bean;

import java.util.List;

public class WebviewOAData {
    private int isSelectAll;
    private List<WebviewOAImagesBean> images;
    private List<WebviewOAImagesBean> departments;



    public List<WebviewOAImagesBean> getImages() {
        return images;
    }

    public void setImages(List<WebviewOAImagesBean> images) {
        this.images = images;
    }

    public List<WebviewOAImagesBean> getDepartments() {
        return departments;
    }

    public void setDepartments(List<WebviewOAImagesBean> departments) {
        this.departments = departments;
    }


    public int getIsSelectAll() {
        return isSelectAll;
    }

    public void setIsSelectAll(int isSelectAll) {
        this.isSelectAll = isSelectAll;
    }


}
