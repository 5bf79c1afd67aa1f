/*
 * Holds a tag list and makes one view per item when TagFlowLayout asks for it.
 */
package com.bravivio.imui.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and views of the tags in a TagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        // A null list becomes empty with a count of 0. Any other list is kept as given, not
        // copied.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
