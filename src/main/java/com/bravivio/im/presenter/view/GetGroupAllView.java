/*
 * View callback receiving the full group list as one bean.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

public interface GetGroupAllView extends IMBaseView {
    public void getGroupAll(TeamCreatBean teamCreatBean);
}
