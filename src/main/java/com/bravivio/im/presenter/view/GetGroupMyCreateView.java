/*
 * View callback receiving the groups the user created, once they load successfully.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

public interface GetGroupMyCreateView extends IMBaseView {
    public void getGroupMyCreateSuccess(TeamCreatBean teamCreatBean);
}
