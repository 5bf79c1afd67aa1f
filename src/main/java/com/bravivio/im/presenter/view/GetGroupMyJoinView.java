/*
 * View callback receiving the groups the user has joined.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

public interface GetGroupMyJoinView extends IMBaseView {
    public void getGroupJoinSuccess(TeamCreatBean teamCreatBean);
}
