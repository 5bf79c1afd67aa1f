/*
 * Success and failure callbacks for fetching a group notice; a failure passes a message.
 */
package com.bravivio.im.presenter.view;

public interface GroupNoticeView extends IMBaseView {
    void onGroupNoticeInfoSuccess(Object mGroupNoticeBean);

    void onGroupNoticeInfoFail(String msg);

}
