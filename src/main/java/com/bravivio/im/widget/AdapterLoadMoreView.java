/*
 * Load-more footer for list adapters that supplies the load_more_view2 layout and the ids of its
 * loading, failed and ended views, which LoadMoreView switches between as the load state changes.
 */
package com.bravivio.im.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.bravivio.hotel.R;

/**
 * Adapter加载更多脚布局
 */
public class AdapterLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.load_more_view2;
    }

    @Override
    protected int getLoadingViewId() {
        return bravivio.imui.R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return bravivio.imui.R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return bravivio.imui.R.id.load_more_load_end_view;
    }
}
