/*
 * Lets a search row holder fill its views from one message.
 */
package com.bravivio.im.adapter.hold;

import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

/**
 * UI子界面绑定接口
 */

public interface ISearchViewHolder {
    void convert(ISearchMessage message, int position);
}
