/*
 * View callback delivering the group details once they load.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;

public interface GroupInfoView extends IMBaseView {
    void getGroupInfoSuccess(TeamInfoBean teamInfoBean);
}
