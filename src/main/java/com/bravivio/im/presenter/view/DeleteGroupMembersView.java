/*
 * View callback given the updated group data after members are removed.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;

public interface DeleteGroupMembersView extends IMBaseView {
    void deleteMembersSuccess(TeamNewBean teamNewBean);
}
