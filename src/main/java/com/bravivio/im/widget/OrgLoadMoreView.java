/*
 * Load-more footer that uses the load_more_view layout with the same loading, failed and ended
 * view ids as AdapterLoadMoreView, so only the footer layout differs.
 */
package com.bravivio.im.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.bravivio.hotel.R;

public class OrgLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.load_more_view;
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
