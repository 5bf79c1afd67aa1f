/*
 * View callback with one method that receives a NoticeBean.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.presenter.view.IMBaseView;
import com.bravivio.tt.retrofit.model.clouderwork.NoticeBean;

public interface NoticeView extends IMBaseView {
    void onNoticeSuccess(NoticeBean noticeBean);
}
