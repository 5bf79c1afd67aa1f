/*
 * Delivers contact lists to a view: group members and joined conversations, each as a list.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public interface IContactsListView extends IMBaseView {
    void onMembersCompleted(List<TeamAndFriendBean> data);
    void onJoinedConversationCompleted(List<TeamAndFriendBean> data);
}
