/*
 * Paired success and failure callbacks for adding, updating and deleting a group notice; failures
 * carry only a message text.
 */
package com.bravivio.im.presenter.view;

public interface GroupNoticeEditView extends IMBaseView {
    void onGroupNoticeAddSuccess(Object mBean);

    void onGroupNoticeAddFail(String msg);

    void onGroupNoticeUpdateSuccess(Object mBeanupdate);

    void onGroupNoticeUpdateFail(String msg);

    void onGroupNoticeDelSuccess(Object mBeanupdate);

    void onGroupNoticeDelFail(String msg);

}
