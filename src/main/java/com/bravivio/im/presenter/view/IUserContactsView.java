/*
 * Callbacks for loading the user's contacts; onFail reports nothing beyond the failure itself.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public interface IUserContactsView extends IMBaseView {
    void onCompleted(List<TeamAndFriendBean> data);
    void onFail();
}
