/*
 * Callbacks for the followed-user list: success delivers the list, and onFail carries no error
 * details.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

/**
 * 关注的用户列表
 */
public interface IMyAttentionUserView extends IMBaseView {
    public void onMyAttentionUserSuccess(List<TeamAndFriendBean> mTeamAndFriendBeanList);
    public void onFail();
}
