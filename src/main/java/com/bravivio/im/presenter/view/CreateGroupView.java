/*
 * View callback that receives the new group data after creation succeeds.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;

public interface CreateGroupView extends IMBaseView {
    void createGroupSuccess(TeamNewBean teamNewBean);
}
