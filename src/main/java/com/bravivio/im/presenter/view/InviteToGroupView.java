/*
 * Group invite callbacks: success passes the updated group bean, and failure passes nothing.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;

public interface InviteToGroupView extends IMBaseView {
    void onInviteToGroupSuccess(TeamNewBean teamNewBean);

    void onInviteToGroupFail();
}
