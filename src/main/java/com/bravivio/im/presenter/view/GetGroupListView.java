/*
 * View callback receiving the group list bean on success.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;

public interface GetGroupListView extends IMBaseView {
    public void getGroupListSuccess(TeamADListBean teamADListBean);
}
