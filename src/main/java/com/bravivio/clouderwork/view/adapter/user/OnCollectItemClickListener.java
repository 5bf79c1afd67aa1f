/*
 * Callback the collect-list holders use to report a tap on an item or on a child view inside it.
 */
package com.bravivio.clouderwork.view.adapter.user;

import android.view.View;

import com.bravivio.tt.retrofit.base.im.CollectAllBean;

/**
 * 消息Item的点击监听
 */
public interface OnCollectItemClickListener {

    void onItemClick(CollectAllBean collectMessage, int position, int type);

    void onItemChildClick(View child, int position);

}
